/*
 * Callable reference to a function identified by owner class, name and signature, with an optional
 * bound receiver and an arity. Equality and hashing use those identifying parts. toString falls
 * back to fixed text when the reflected entity resolves to this object.
 */
package unnamed;

public class ReflectiveFunction extends CallableReferenceBase implements FunctionLike, ReflectiveEntity, FunctionBase {
    public final byte arity;

    public ReflectiveFunction(final int arity, final Class ownerClass, final String name, final String signature, final int flags) {
        // Unbound form: ReflectionConstants.NO_RECEIVER takes the receiver slot.
        this(arity, ReflectionConstants.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    public ReflectiveFunction(int arity, final Object receiver, final Class ownerClass, final String name, final String signature, final int flags) {
        // Only bit 0 of flags reaches the base class, as a boolean: flags 3 passes true and flags
        // 2 passes false.
        super(receiver, ownerClass, name, signature, (flags & 0x1) == 0x1);
        // The arity is narrowed to a byte, so values above 127 wrap; 200 would read back as -56.
        this.arity = (byte)arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(final Object o) {
        if(o == this)
            return true;

        if(o instanceof ReflectiveFunction){
            final ReflectiveFunction that = (ReflectiveFunction)o;
            // Two references match when name, owner, receiver and signature all agree. The
            // receiver goes through ObjectUtils.equal, while name, owner and signature are called
            // directly and so must be non-null.
            return name.equals(that.name) && owner.equals(that.owner) && ObjectUtils.equal(receiver, that.receiver) && getSignature().equals(that.getSignature());
        } else if(o instanceof ReflectiveEntity) {
            ReflectiveEntity reflected = this.reflected;
            if (reflected == null) {
                computeReflected();
                this.reflected = this;
                reflected = this;
            }
            return o.equals(reflected);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        getSignature();
        // The signature hash times 31 is folded with name by HashUtils.combine, and then the
        // owner's hash is added.
        final int signatureHash = getSignature().hashCode() * 31;
        final int combined = HashUtils.combine(name, signatureHash, 31);
        return this.owner.hashCode() + combined;
    }

    @Override
    public final String toString() {
        ReflectiveEntity reflected;
        // The reflected entity is resolved on first use and cached. In this path it becomes this
        // object, so the fallback text below is used.
        if ((reflected = this.reflected) == null) {
            computeReflected();
            this.reflected = (reflected = this);
        }
        if (reflected != this) {
            return reflected.toString();
        }
        final String name = this.name;
        // Constructors appear under the special name "<init>". Any other name goes through
        // HashUtils.concat with the "function " prefix and the reflection-unavailable suffix.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return HashUtils.concat("function ", name, " (Kotlin reflection is not available)");
    }
}

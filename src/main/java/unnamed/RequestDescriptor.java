/*
 * Pairs a bounds source with a cancellable task so both can be printed for debugging.
 */
package unnamed;

public final class RequestDescriptor {
    public final BoundsSource boundsProvider;
    public final CancellableTask continuation;

    public RequestDescriptor(BoundsSource boundsSource, CancellableTask task) {
        this.boundsProvider = boundsSource;
        this.continuation = task;
    }

    /**
     * Builds the text from the object's hash in hex and an optional name taken from the task's
     * context. It calls currentBounds on every call, so the bounds shown are current. For example,
     * hash 255 named load gives Request@ff[load](currentBounds()=..., continuation=...), and
     * without a name the text is Request@ff(.
     */
    public final String toString() {
        String str;
        NamedElement namedElement = (NamedElement) this.continuation.context.get(NamedElement.KEY);
        if (namedElement != null) {
            str = namedElement.name;
        } else {
            str = null;
        }
        StringBuilder sb = new StringBuilder("Request@");
        int hashCode = hashCode();
        RadixUtils.checkRadix(16);
        String num = Integer.toString(hashCode, 16);
        num.getClass();
        sb.append(num);
        sb.append(str != null ? ObjectUtils.concatThreeStrings("[", str, "](") : "(");
        sb.append("currentBounds()=");
        sb.append(this.boundsProvider.currentBounds());
        sb.append(", continuation=");
        sb.append(this.continuation);
        sb.append(')');
        return sb.toString();
    }
}

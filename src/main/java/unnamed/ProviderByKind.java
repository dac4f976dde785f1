/*
 * Supplies a value chosen by the kind byte each time provide is called. Some kinds fail on
 * purpose, and some return constants or Unit. Others build serializers and descriptors for
 * date-time units, fetch system services or a multicast lock through the app context, or build
 * drawable resources from bundled paths. Nothing is cached, so every branch that constructs an
 * object builds a new one per call.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;

public final class ProviderByKind implements ResourceSupplier2 {
    public final byte kind;

    /**
     * The channel is not stored, so this instance always returns a new FixedSize(100).
     */
    public ProviderByKind(EventChannel eventChannel) {
        this.kind = 3;
    }

    @Override // unnamed.ResourceSupplier2
    public final Object provide() {
        GeneratedSerialDescriptor generatedSerialDescriptor;
        switch (this.kind) {
            // Kinds 0 and 1 report a missing value using the local's name. The throw null after
            // the call ends the branch with a NullPointerException if fail returns.
            case 0:
                CompositionLocals.fail("LocalTextToolbar");
                throw null;
            case 1:
                CompositionLocals.fail("LocalUriHandler");
                throw null;
            case 2:
                // Kind 2 reports the unexpected call and then always throws ProviderException.
                ProviderChecks.fail("Unexpected call to default provider");
                throw new ProviderException(0);
            case 3:
                int i = Defaults.VALUE;
                return new FixedSize(100);
            case 4: {
                // appContext must be set before kinds 4, 5 and 11 run; otherwise
                // throwUninitialized is called with its name.
                Context context = Manager.appContext;
                if (context != null) {
                    Object systemService = context.getSystemService(NsdManager.class);
                    // getClass acts as a null check, so a null service throws NullPointerException
                    // instead of being returned.
                    systemService.getClass();
                    return (NsdManager) systemService;
                }
                ObjectUtils.throwUninitialized("appContext");
                throw null;
            }
            case 5: {
                Context context = Manager.appContext;
                if (context != null) {
                    Object systemService = context.getSystemService(WifiManager.class);
                    systemService.getClass();
                    return (WifiManager) systemService;
                }
                ObjectUtils.throwUninitialized("appContext");
                throw null;
            }
            // Kinds 6, 12 and 14 yield Unit, kind 10 yields 1.0f and kind 15 yields true.
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Subclasses and serializers are paired by position, so both arrays must list
                // DayBased and MonthBased in the same order.
                return new SealedSerializer("kotlinx.datetime.DateTimeUnit.DateBased", Reflections.getOrCreateKotlinClass(DateBased.class), new KClass[]{Reflections.getOrCreateKotlinClass(DayBased.class), Reflections.getOrCreateKotlinClass(MonthBased.class)}, new KSerializer[]{DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE});
            case 8:
                // This uses the same pairing as kind 7, with TimeBased added third in both arrays.
                return new SealedSerializer("kotlinx.datetime.DateTimeUnit", Reflections.getOrCreateKotlinClass(DateTimeUnit.class), new KClass[]{Reflections.getOrCreateKotlinClass(DayBased.class), Reflections.getOrCreateKotlinClass(MonthBased.class), Reflections.getOrCreateKotlinClass(TimeBased.class)}, new KSerializer[]{DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE, TimeBasedSerializer.INSTANCE});
            case 9:
                ArgumentSpec[] typeParameters = new ArgumentSpec[0];
                if (!StringsKt.isBlank("kotlinx.datetime.DayBased")) {
                    // The builder gets one int element named days, so size comes out as 1.
                    ClassDescriptorBuilder classDescriptorBuilder = new ClassDescriptorBuilder("kotlinx.datetime.DayBased");
                    IntSerializer intSerializer = IntSerializer.INSTANCE;
                    classDescriptorBuilder.element(IntSerializer.descriptor, "days");
                    StructureKind structureKind = StructureKind.CLASS.INSTANCE;
                    int size = classDescriptorBuilder.elements.size();
                    generatedSerialDescriptor = new GeneratedSerialDescriptor("kotlinx.datetime.DayBased", structureKind, size, SerializerUtils.typeParamsOf(typeParameters), classDescriptorBuilder);
                } else {
                    // This path reports the error and returns null as the descriptor.
                    ErrorReporter.reportError("Blank serial names are prohibited");
                    generatedSerialDescriptor = null;
                }
                return generatedSerialDescriptor;
            case 10:
                return Float.valueOf(1.0f);
            case 11: {
                Context context = Manager.appContext;
                if (context != null) {
                    // Android reports a granted permission as 0, and any other result throws
                    // RuntimeException.
                    if (StateFactory.checkPermission(context, "android.permission.CHANGE_WIFI_MULTICAST_STATE") == 0) {
                        Object value = Manager.wifiManager.getValue();
                        // A new lock is created on every call from the wifi manager value. Because
                        // it is reference counted, every acquire needs its own release.
                        WifiManager.MulticastLock multicastLock = ((WifiManager) value).createMulticastLock("nsdMulticastLock");
                        multicastLock.setReferenceCounted(true);
                        return multicastLock;
                    }
                    throw new RuntimeException("Missing required permission CHANGE_WIFI_MULTICAST_STATE");
                }
                ObjectUtils.throwUninitialized("appContext");
                throw null;
            }
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Kind 13 returns a freshly created attribute key on each call.
                return AttributeKeys.create("io.ktor.client.plugins.SaveBody");
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Boolean.TRUE;
            case 16:
                // Kinds 16 to 28 and the default each pair a drawable key with a range built from
                // -1, -1 and a bundled file path.
                return new DrawableResource("drawable:bg_now_playing_somafm", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.source.somafm.generated.resources/drawable/bg_now_playing_somafm.jpg"));
            case 17:
                return new DrawableResource("drawable:ic_cast", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_cast.xml"));
            case 18:
                return new DrawableResource("drawable:logo_somafm", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.source.somafm.generated.resources/drawable/logo_somafm.xml"));
            case 19:
                return new DrawableResource("drawable:avatar_exampledev", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/avatar_exampledev.png"));
            case 20:
                return new DrawableResource("drawable:ic_cast_16", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_cast_16.xml"));
            case 21:
                return new DrawableResource("drawable:ic_cast_off_16", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_cast_off_16.xml"));
            case 22:
                return new DrawableResource("drawable:ic_cellphone_play", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_cellphone_play.xml"));
            case 23:
                return new DrawableResource("drawable:ic_check", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_check.xml"));
            case 24:
                return new DrawableResource("drawable:ic_close", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_close.xml"));
            case 25:
                return new DrawableResource("drawable:ic_feedback_love_16", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_feedback_love_16.xml"));
            case 26:
                return new DrawableResource("drawable:ic_feedback_wtf_16", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_feedback_wtf_16.xml"));
            case 27:
                return new DrawableResource("drawable:avatar_koin", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/avatar_koin.xml"));
            case 28:
                return new DrawableResource("drawable:avatar_coil", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/avatar_coil.xml"));
            // The default branch covers kind 29 and above as well as any negative byte.
            default:
                return new DrawableResource("drawable:ic_file_delimited_csv", ResourceReader.range(-1L, -1L, "composeResources/com.exampledev.radiomg.sharedui.generated.resources/drawable/ic_file_delimited_csv.xml"));
        }
    }

    public ProviderByKind(byte b) {
        this.kind = b;
    }
}

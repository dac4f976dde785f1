/*
 * Builds one object on demand, where the byte fixed at construction selects which object supply
 * returns. Cases 0 to 21 describe drawable resources, and the rest yield a main-thread Handler,
 * enum codecs for the date enums, a failure, a default instance, the HTTP client engine factory,
 * or an empty list. Every call constructs a fresh object, so nothing is cached between calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.ktor.client.engine.cio.CIOEngineContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ResourceSupplier implements ResourceSupplier2 {
    public final byte caseIndex;

    public ResourceSupplier(byte caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object supply() {
        // Values 28 and up, and negative bytes, fall to the default case, which returns an empty
        // list.
        switch(this.caseIndex) {
            case 0:
                // Each drawable is identified by "drawable:" plus the file's base name and points
                // at the matching XML under composeResources. The first two arguments to itemsFor
                // are the same -1L in every case.
                return new DrawableRef("drawable:ic_speakers", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_speakers.xml"));
            case 1:
                return new DrawableRef("drawable:ic_star", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_star.xml"));
            case 2:
                return new DrawableRef("drawable:ic_star_circle_outline_16", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_star_circle_outline_16.xml"));
            case 3:
                return new DrawableRef("drawable:ic_tab_channels", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_tab_channels.xml"));
            case 4:
                return new DrawableRef("drawable:ic_arrow_up_bold_hexagon_outline_16", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_arrow_up_bold_hexagon_outline_16.xml"));
            case 5:
                return new DrawableRef("drawable:ic_tab_favorites", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_tab_favorites.xml"));
            case 6:
                return new DrawableRef("drawable:full_branded_title_dark", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/full_branded_title_dark.xml"));
            case 7:
                return new DrawableRef("drawable:ic_tab_loved_tracks", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_tab_loved_tracks.xml"));
            case 8:
                return new DrawableRef("drawable:ic_tab_news", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_tab_news.xml"));
            case 9:
                return new DrawableRef("drawable:ic_tab_play", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_tab_play.xml"));
            case 10:
                return new DrawableRef("drawable:ic_tab_stop", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_tab_stop.xml"));
            case 11:
                return new DrawableRef("drawable:ic_television", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_television.xml"));
            case 12:
                return new DrawableRef("drawable:ic_wifi_off", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_wifi_off.xml"));
            case 13:
                return new DrawableRef("drawable:logo_app_dark", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/logo_app_dark.xml"));
            case 14:
                return new DrawableRef("drawable:logo_app_light", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/logo_app_light.xml"));
            case 15:
                return new DrawableRef("drawable:ic_art_channel", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_art_channel.xml"));
            case 16:
                return new DrawableRef("drawable:placeholder_album_art", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/placeholder_album_art.xml"));
            case 17:
                return new DrawableRef("drawable:ic_airplay_16", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_airplay_16.xml"));
            case 18:
                return new DrawableRef("drawable:ic_art_now_playing", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_art_now_playing.xml"));
            case 19:
                return new DrawableRef("drawable:ic_art_now_playing_missing", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_art_now_playing_missing.xml"));
            case 20:
                return new DrawableRef("drawable:ic_bug_16", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_bug_16.xml"));
            case 21:
                return new DrawableRef("drawable:ic_car", ResourceReader.itemsFor(-1L, -1L, "composeResources/com.example.radio.sharedui.generated.resources/drawable/ic_car.xml"));
            case 22:
                // Bound to the main looper, so anything posted through this handler runs on the UI
                // thread whatever thread calls supply.
                return new Handler(Looper.getMainLooper());
            case 23:
                // The codec receives the enum's qualified name together with all constants in
                // declaration order, and the getClass call rejects a null array.
                WeekDays[] weekDays = WeekDays.values();
                weekDays.getClass();
                return new EnumCodec("io.ktor.util.date.WeekDay", weekDays);
            case 24:
                Months[] months = Months.values();
                months.getClass();
                return new EnumCodec("io.ktor.util.date.Month", months);
            case 25:
                String message = "CompositionLocal LocalHostDefaultProvider not present";
                // Reaching this case always throws, so supply does not return normally for index
                // 25.
                throw new IllegalStateException(message);
            case 26:
                return new DefaultInstance();
            case 27: {
                // Looks up the HTTP client engines and picks the first one
                Iterator iterator;
                try {
                    // The engine list is a fixed array holding one CIO container. Any throwable
                    // raised while building it is rethrown as ServiceConfigurationError with the
                    // same message and cause.
                    iterator = Arrays.asList(new EngineProvider[]{new CIOEngineContainer()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                iterator.getClass();
                // Draining the iterator into a list lets the code branch on how many engines there
                // are.
                List engines = SequenceUtils.toList(SequenceUtils.asSequence(iterator));
                int size = engines.size();
                CioEngineFactory factory;
                // With no engines, Checks.error is called with a message about adding an engine
                // dependency, and factory stays null.
                if (size != 0) {
                    factory = CioEngineFactory.INSTANCE;
                    // With exactly one engine, single takes it and the cast to CIOEngineContainer
                    // throws if it is another type. In both non-empty paths the returned factory
                    // is CioEngineFactory.INSTANCE.
                    if (size != 1) {
                        // Sorting with the comparator decides which engine comes first, and the
                        // first sorted engine becomes the chosen one.
                        List sorted = CollectionUtils.sortedWith(engines, new SelectorComparator((byte) 11));
                        ((EngineProvider) CollectionUtils.first(sorted)).getClass();
                        ArrayList candidates = new ArrayList<>();
                        Iterator sortedIterator = sorted.iterator();
                        while (sortedIterator.hasNext()) {
                            Object engine = sortedIterator.next();
                            ((EngineProvider) engine).getClass();
                            candidates.add(engine);
                        }
                        // candidates holds the sorted engines in the same order, so chosen is also
                        // the first one after sorting.
                        EngineProvider chosen = (EngineProvider) CollectionUtils.first(candidates);
                        // Choice messages go to the logger named HttpClient.
                        LogSink logger = Loggers.get("HttpClient");
                        // When more than one candidate remains, a warning lists them all and names
                        // the first. Otherwise an info message lists the engines with a fixed
                        // priority text.
                        if (candidates.size() > 1) {
                            logger.warn("Multiple engines found: " + CollectionUtils.joinToString(candidates, null, null, null, new SelectorFunction((byte) 18), 31)
                                    + "\n" + "\tUsing the first: ".concat(StringUtil.nameOf(chosen)) + "\n");
                        } else {
                            String names = CollectionUtils.joinToString(engines, null, null, null, new SelectorFunction((byte) 19), 31);
                            String choice = "\tUsing the engine with the highest priority: " + StringUtil.nameOf(chosen)
                                    + " (priority: 0.0)";
                            logger.info("Multiple engines found: " + names + "\n" + choice + "\n");
                        }
                        ((CIOEngineContainer) chosen).getClass();
                    } else {
                        ((CIOEngineContainer) (EngineProvider) CollectionUtils.single(engines)).getClass();
                    }
                } else {
                    // The message includes a pointer to the HTTP client engine documentation.
                    Checks.error("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
                    factory = null;
                }
                // Null only on the no-engine path, if Checks.error returns.
                return factory;
            }
            case 28:
            // Shares its result with case 28: a new, empty ArrayList on each call.
            default:
                return new ArrayList();
        }
    }
}

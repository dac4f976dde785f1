/*
 * Runs one of many unrelated actions, chosen by an integer kind fixed at construction, on a single
 * payload object. Each branch of call() casts payload to the type it expects and returns a value
 * or UnitValue.INSTANCE. The largest branches decode a still image in two passes, decode an
 * animated GIF, build the datastore preferences path, size a memory cache from the device memory
 * class, and look up or create a dependency-injection scope for an activity. Any throwable from a
 * branch leaves call() unchecked through sneakyThrow, so callers see checked exceptions without a
 * throws clause.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.gartebex.radiomg.App;
import com.gartebex.radiomg.MainActivity;
import com.gartebex.radiomg.player2.OmgService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiTask implements ResourceProvider {
    /**
     * Typed differently per kind; a payload that does not match its kind fails with
     * ClassCastException inside call().
     */
    public final Object payload;
    public final int kind;

    public MultiTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Dispatches on kind; any kind outside 0 to 28 falls to the default toggle branch.
     */
    @Override
    public final Object call() {
        try {
            int kind = this.kind;
            // Starts at 1 and is changed only by case 14, where it holds the path's root prefix
            // length; case 24 reads it while it is still 1.
            int i = 1;
            // Stays null in branches that end through an error helper, and is returned then.
            Object result = null;
            switch (kind) {
                case 0:
                    return ((SizeConverter) this.payload).convert(125.0F);
                case 1:
                    SharedHelpers.cancel((CancellableTask) this.payload);
                    return UnitValue.INSTANCE;
                case 2:
                    return ((ValueSource) this.payload).current();
                case 3: {
                    ScaleProvider provider = (ScaleProvider) this.payload;
                    // A null provider yields a neutral scale of 1.0F.
                    return provider != null ? provider.scale() : 1.0F;
                }
                case 4: {
                    Object[] array = (Object[]) this.payload;
                    return new ArrayView(array);
                }
                case 5: {
                    Context app = (App) this.payload;
                    app.stopService(new Intent(app, OmgService.class));
                    return UnitValue.INSTANCE;
                }
                case 6:
                    return (CachedValue) this.payload;
                case 7: {
                    // Still-image decode: one bounds-only pass, then optional EXIF orientation,
                    // then option tuning, then the real decode, with rotation or flip redrawn
                    // afterwards.
                    BitmapDecodeJob job = (BitmapDecodeJob) this.payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeOptions decodeOptions = job.options;
                    DataSource dataSource = ((ImageSourceHandle) job.source).source();
                    // Every later stream is built over bufferedSource. After each pass, an
                    // exception recorded by captureSource is rethrown, so a read failure surfaces
                    // as that exception rather than only as a missing bitmap.
                    CapturingSource captureSource = new CapturingSource(dataSource);
                    BufferingSource bufferedSource = new BufferingSource(captureSource);
                    options.inJustDecodeBounds = true;
                    // The bounds pass reads through a peeking wrapper, so bufferedSource is not
                    // consumed and can still be read again by the EXIF and full decodes.
                    PeekingSource boundsPeek = new PeekingSource(bufferedSource);
                    BufferingSource boundsSource = new BufferingSource(boundsPeek);
                    // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight,
                    // outMimeType and outConfig without allocating pixels.
                    BitmapFactory.decodeStream(new StreamAdapter(3, boundsSource), null, options);
                    Exception boundsError = captureSource.error;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = DecodeDefaults.PAINT;
                    String mimeType = options.outMimeType;
                    ImageInfo imageInfo;
                    // Only these formats are checked for EXIF orientation; every other format, or
                    // an unknown mime type, uses ImageInfo.DEFAULT.
                    if (mimeType != null && (mimeType.equals("image/jpeg")
                            || mimeType.equals("image/webp")
                            || mimeType.equals("image/heic")
                            || mimeType.equals("image/heif"))) {
                        boolean exifEnabled = ExifReader.ENABLED;
                        PeekingSource exifPeek = new PeekingSource(bufferedSource);
                        BufferingSource exifSource = new BufferingSource(exifPeek);
                        StreamAdapter exifStream = new StreamAdapter(3, exifSource);
                        ExifInputStream exifInput = new ExifInputStream(exifStream);
                        ExifReader exif = new ExifReader(exifInput);
                        // A missing or non-numeric Orientation tag is treated as 1, the EXIF value
                        // for normal orientation.
                        ExifAttribute flipAttribute = exif.getAttribute("Orientation");
                        int flipOrientation;
                        if (flipAttribute != null) {
                            try {
                                flipOrientation = flipAttribute.getIntValue(exif.byteOrder);
                            } catch (NumberFormatException ignored) {
                                flipOrientation = 1;
                            }
                        } else {
                            flipOrientation = 1;
                        }
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored variants, so these set
                        // the horizontal flip.
                        boolean flipHorizontally = flipOrientation == 2 || flipOrientation == 7
                                || flipOrientation == 4 || flipOrientation == 5;
                        ExifAttribute rotationAttribute = exif.getAttribute("Orientation");
                        int rotationOrientation;
                        if (rotationAttribute != null) {
                            try {
                                rotationOrientation = rotationAttribute.getIntValue(exif.byteOrder);
                            } catch (NumberFormatException ignored) {
                                rotationOrientation = 1;
                            }
                        } else {
                            rotationOrientation = 1;
                        }
                        int rotationDegrees;
                        // EXIF orientation to clockwise degrees: 3 and 4 map to 180, 5 and 8 to
                        // 270, 6 and 7 to 90, and anything else to 0. For example, 7 yields flip
                        // true with 90 degrees.
                        switch (rotationOrientation) {
                            case 3:
                            case 4:
                                rotationDegrees = 180;
                                break;
                            case 5:
                            case 8:
                                rotationDegrees = 270;
                                break;
                            case 6:
                            case 7:
                                rotationDegrees = 90;
                                break;
                            default:
                                rotationDegrees = 0;
                                break;
                        }
                        imageInfo = new ImageInfo(rotationDegrees, flipHorizontally);
                    } else {
                        imageInfo = ImageInfo.DEFAULT;
                    }

                    int rotation = imageInfo.rotation;
                    boolean flip = imageInfo.flip;
                    Exception exifError = captureSource.error;
                    if (exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Preferred color spaces exist only from API 26, so older devices skip this.
                    if (sdkInt >= 26 && ImageRequestKeys.colorSpaceOf(decodeOptions) != null) {
                        Api26Helper.setPreferredColorSpace(options,
                                (ColorSpace) Lookups.get(decodeOptions, ImageRequestKeys.COLOR_SPACE_KEY));
                    }
                    boolean premultipliedAlpha = (Boolean) Lookups.get(decodeOptions, ImageRequestKeys.PREMULTIPLIED_KEY);
                    Context context = decodeOptions.context;
                    options.inPremultiplied = premultipliedAlpha;
                    Bitmap.Config config = (Bitmap.Config) Lookups.get(decodeOptions, ImageRequestKeys.BITMAP_CONFIG_KEY);
                    // A rotated or flipped result is redrawn into a new bitmap created with the
                    // decoded config and painted through a Canvas, so a missing or hardware config
                    // is replaced with ARGB_8888 first.
                    if ((flip || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 drops alpha, so it is used only for JPEG sources, only when the
                    // option allows it, and only in place of ARGB_8888.
                    if ((Boolean) Lookups.get(decodeOptions, ImageRequestKeys.ALLOW_RGB565_KEY)
                            && config == Bitmap.Config.ARGB_8888
                            && Comparisons.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A source that reports RGBA_F16 keeps that config on API 26+, unless a
                    // hardware bitmap was requested.
                    options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    int outWidth = options.outWidth;
                    int outHeight;
                    // Sampling and scaling are tuned only when the bounds pass gave positive
                    // dimensions; otherwise the image decodes at full size.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        // Source dimensions as seen after applying the rotation
                        int srcWidth;
                        // For 90 or 270 degrees the width and height are swapped. For example, a
                        // 4000x3000 image rotated 90 degrees is treated as 3000x4000.
                        if (rotation != 90 && rotation != 270) {
                            srcWidth = outWidth;
                        } else {
                            srcWidth = outHeight;
                        }
                        int srcHeight = outWidth;
                        if (rotation != 90 && rotation != 270) {
                            srcHeight = outHeight;
                        }
                        TargetSize size = decodeOptions.size;
                        ScaleMode scale = decodeOptions.scale;
                        OptionKey sizeKey = SizeKeys.SIZE_KEY;
                        // Destination width and height packed into the high and low 32 bits
                        long dstSize = Utilities.packedTargetSize(srcWidth, srcHeight, size, scale,
                                (TargetSize) Lookups.get(decodeOptions, sizeKey));
                        // Unpacks the destination size: the high 32 bits are the width and the low
                        // 32 bits are the height.
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // Each ratio is rounded down to a power of two for inSampleSize. For
                        // example, 4000x3000 into 1000x1000 gives 4 and 2; scale ordinal 0 takes
                        // the smaller (2), ordinal 1 the larger (4), and any other ordinal fails.
                        int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                        int scaleOrdinal = scale.ordinal();
                        int inSampleSize;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                Failures.fail();
                                return null;
                            }
                            inSampleSize = Math.max(widthSample, heightSample);
                        } else {
                            inSampleSize = Math.min(widthSample, heightSample);
                        }
                        // When the target is larger than the source, the integer ratio is 0 and
                        // highestOneBit(0) is 0, so this clamps to 1 (no subsampling).
                        if (inSampleSize < 1) {
                            inSampleSize = 1;
                        }
                        options.inSampleSize = inSampleSize;
                        // Works out the residual scale left after subsampling. Continuing the
                        // example with sample 2, the image is 2000x1500, and the percentages are
                        // 0.5 and about 0.667.
                        double sampleSize = inSampleSize;
                        double sampledWidth = srcWidth / sampleSize;
                        double sampledHeight = srcHeight / sampleSize;
                        TargetSize maxSize = (TargetSize) Lookups.get(decodeOptions, sizeKey);
                        double widthPercentage = dstWidth / sampledWidth;
                        double heightPercentage = dstHeight / sampledHeight;
                        int exactOrdinal = scale.ordinal();
                        double exactScale;
                        // The pairing is the reverse of the sample choice: ordinal 0 keeps the
                        // larger percentage (0.667 in the example), ordinal 1 the smaller (0.5).
                        if (exactOrdinal != 0) {
                            if (exactOrdinal != 1) {
                                Failures.fail();
                                return null;
                            }
                            exactScale = Math.min(widthPercentage, heightPercentage);
                        } else {
                            exactScale = Math.max(widthPercentage, heightPercentage);
                        }
                        // Pixel limits in the size option cap the scale, so the output never
                        // exceeds that many pixels in either dimension.
                        Dimension maxWidth = maxSize.width;
                        if (maxWidth instanceof PixelDimension) {
                            double limit = ((PixelDimension) maxWidth).px / sampledWidth;
                            if (exactScale > limit) {
                                exactScale = limit;
                            }
                        }
                        Dimension maxHeight = maxSize.height;
                        if (maxHeight instanceof PixelDimension) {
                            double limit = ((PixelDimension) maxHeight).px / sampledHeight;
                            if (exactScale > limit) {
                                exactScale = limit;
                            }
                        }
                        // Inexact precision never upscales past the sampled size.
                        if (decodeOptions.precision == Precision.INEXACT && exactScale > 1.0) {
                            exactScale = 1.0;
                        }
                        boolean exactly;
                        if (exactScale == 1.0) {
                            exactly = true;
                        } else {
                            exactly = false;
                        }
                        options.inScaled = !exactly;
                        if (!exactly) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Fixing one side
                            // at Integer.MAX_VALUE keeps the ratio precise. For example, scale 0.5
                            // gives inDensity MAX_VALUE and inTargetDensity about 1073741824,
                            // while scale 2.0 gives inDensity about 1073741824 and inTargetDensity
                            // MAX_VALUE.
                            if (exactScale > 1.0) {
                                options.inDensity = MathUtils.roundToInt(2.147483647E09 / exactScale);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = MathUtils.roundToInt(2.147483647E09 * exactScale);
                            }
                        }
                    } else {
                        // Without known bounds there is no size to scale toward, so sampling and
                        // density scaling are turned off.
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }

                    Bitmap bitmap;
                    // On failure the buffered source is closed with the throwable attached before
                    // rethrowing; on success it is closed just below, so it is closed on both
                    // paths.
                    try {
                        bitmap = BitmapFactory.decodeStream(new StreamAdapter(3, bufferedSource), null, options);
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            Lookups.closeFinally(bufferedSource, throwable);
                        }
                    }
                    bufferedSource.close();
                    // Read errors hidden during the full decode are checked last, before the
                    // bitmap is used.
                    Exception decodeError = captureSource.error;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    ImageResult imageResult;
                    if (bitmap != null) {
                        // Sets the bitmap density to the display's, so the BitmapDrawable shows
                        // the decoded pixels at their own size without another density rescale.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flip || rotation > 0) {
                            // Mirrors about the centre, then rotates about it, then shifts the
                            // mapped bounds back to the origin. For example, 200x100 rotated 90
                            // degrees maps to left 50, top -50, so it is translated by (-50, 50)
                            // into a 100x200 canvas.
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0F;
                            float centerY = bitmap.getHeight() / 2.0F;
                            if (flip) {
                                matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            float bitmapWidth = bitmap.getWidth();
                            float bitmapHeight = bitmap.getHeight();
                            RectF rect = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                            matrix.mapRect(rect);
                            float left = rect.left;
                            if (left != 0.0F || rect.top != 0.0F) {
                                matrix.postTranslate(-left, -rect.top);
                            }
                            Bitmap outBitmap;
                            // The output keeps its size for 0 or 180 degrees and swaps it for 90
                            // or 270; a null config falls back to ARGB_8888.
                            if (rotation != 90 && rotation != 270) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                outBitmap = Bitmap.createBitmap(width, height,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                outBitmap = Bitmap.createBitmap(height, width,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(outBitmap).drawBitmap(bitmap, matrix, DecodeDefaults.PAINT);
                            // The source bitmap is recycled once copied, and only outBitmap is
                            // used from here on.
                            bitmap.recycle();
                            bitmap = outBitmap;
                        }
                        Resources resources = context.getResources();
                        Wrapped wrapped = Helpers.wrap(new BitmapDrawable(resources, bitmap));
                        // Marks the result as sampled when it was subsampled or density-scaled,
                        // meaning it holds fewer or different pixels than the source.
                        boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                        imageResult = new ImageResult(wrapped, isSampled);
                    } else {
                        Errors.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        imageResult = null;
                    }
                    return imageResult;
                }
                case 8:
                    ((PendingAction) this.payload).perform();
                    return UnitValue.INSTANCE;
                case 9: {
                    // Returns this activity's dependency-injection scope, looked up by the
                    // activity's scope id in the registry's secondary map. On the first request a
                    // scope is created under Scopes.ROOT, with a ScopeListener callback and a
                    // lifecycle observer bound to the activity.
                    MainActivity activity = (MainActivity) this.payload;
                    DiContainer app = KoinHolder.app;
                    if (app != null) {
                        String id = ScopeIds.idOf(activity);
                        SharedHolder registry = (SharedHolder) app.registry;
                        DiScope inner = (DiScope) ((ConcurrentHashMap) registry.secondary).get(id);
                        if (inner == null) {
                            Definition root = Scopes.ROOT;
                            DiContainer app2 = KoinHolder.app;
                            if (app2 != null) {
                                String identity = ScopeIds.idOf(activity);
                                Spec clsClass = ClassRefs.of(MainActivity.class);
                                DiScope scope = app2.createScope(identity, new Definition(clsClass), activity, root);
                                result = scope;
                                ScopeListener scopeCallback = new ScopeListener();
                                scope.callbacks.add(scopeCallback);
                                activity.lifecycleRegistry.addObserver(new ScopeObserver(scope));
                            } else {
                                Errors.illegalState("KoinApplication has not been started");
                            }
                        } else {
                            result = inner;
                        }
                    } else {
                        Errors.illegalState("KoinApplication has not been started");
                    }
                    return result;
                }
                case 10:
                    // Builds a collection from the payload builder.
                    return CollectionsUtil.build((ResultBuilder) this.payload);
                case 11:
                    // Uses ":memory:", SQLite's name for an in-memory database.
                    return ((DatabaseFactory) this.payload).create(":memory:");
                case 12: {
                    LookupKey key = (LookupKey) this.payload;
                    Map data = Prefixes.TABLE;
                    // Keys that carry extras are reduced to language and region with empty extras,
                    // so the table is matched on those two fields alone.
                    if (!key.extras.isEmpty()) {
                        Object defaultKey = LookupKey.DEFAULT;
                        String language = key.language;
                        String region = key.region;
                        EmptyCollection empty = EmptyCollection.INSTANCE;
                        key = new LookupKey(language, region, empty);
                    }
                    String prefix = (String) data.get(key);
                    // A found prefix is returned with a leading plus sign (prefix "1" gives "+1");
                    // a key with no entry yields null.
                    return prefix != null ? "+".concat(prefix) : result;
                }
                case 13: {
                    MultiTask inner = (MultiTask) this.payload;
                    String constant = StringConstants.DEFAULT;
                    // The inner task must return a String, which is then encoded.
                    return TextCodec.encode((String) inner.call());
                }
                case 14: {
                    // Builds the path files/datastore/<package>_preferences.preferences_pb and
                    // returns it absolute, resolving it against filesDir only when its root prefix
                    // length is zero.
                    Context applicationContext = ((Context) this.payload).getApplicationContext();
                    String fileName = (applicationContext.getPackageName() + "_preferences").concat(".preferences_pb");
                    File filesDir = applicationContext.getApplicationContext().getFilesDir();
                    String relativePath = "datastore/".concat(fileName);
                    File file = new File(filesDir, relativePath);
                    File parent = applicationContext.getFilesDir();
                    String path = file.getPath();
                    char separatorChar = File.separatorChar;
                    // Length of the path's root prefix; zero means the path is relative
                    int firstSeparator = StringScan.indexOf(path, separatorChar, 0, 4);
                    // Two leading separators mark a //host/share/ style root, whose prefix runs
                    // past the share name (or to the end if there is no share separator). On
                    // Android a path like /data/... has a single leading separator, so i keeps its
                    // initial 1 and the path counts as absolute.
                    if (firstSeparator == 0) {
                        if (path.length() > 1 && path.charAt(1) == separatorChar) {
                            int hostEnd = StringScan.indexOf(path, separatorChar, 2, 4);
                            if (hostEnd >= 0) {
                                int shareEnd = StringScan.indexOf(path, separatorChar, hostEnd + 1, 4);
                                if (shareEnd >= 0) {
                                    i = 1 + shareEnd;
                                } else {
                                    i = path.length();
                                }
                            }
                        }
                    } else if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
                        // A separator right after ':' marks a drive-style root, whose prefix
                        // includes that separator.
                        i = 1 + firstSeparator;
                    } else if (firstSeparator == -1 && StringScan.endsWith(path, ':')) {
                        i = path.length();
                    } else {
                        i = 0;
                    }
                    if (i <= 0) {
                        String parentPath = parent.toString();
                        // Joins without an extra separator when the parent is empty or already
                        // ends in one, which avoids a doubled separator.
                        if (parentPath.length() == 0 || StringScan.endsWith(parentPath, separatorChar)) {
                            String resolved = parentPath + file;
                            file = new File(resolved);
                        } else {
                            String resolved = parentPath + separatorChar + file;
                            file = new File(resolved);
                        }
                    }
                    String absolutePath = file.getAbsolutePath();
                    return absolutePath;
                }
                case 15:
                    return ((DeferredValue) this.payload).delegate.compute();
                case 16:
                    ((ClosableResource) this.payload).close();
                    return UnitValue.INSTANCE;
                case 17: {
                    Resolver resolver = (Resolver) this.payload;
                    // Resolves the resolver's own key, wrapped as a collection.
                    return resolver.resolve(CollectionsUtil.wrap(resolver.key));
                }
                case 18: {
                    Binding binding = (Binding) this.payload;
                    return new BoundState(binding);
                }
                case 19: {
                    File file = (File) this.payload;
                    // Removal happens under the shared lock, so it is ordered against other code
                    // that touches the cache while holding SharedFiles.LOCK.
                    synchronized (SharedFiles.LOCK) {
                        SharedFiles.cache.remove(file.getAbsolutePath());
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    HelperSpec config = (HelperSpec) this.payload;
                    Context context20 = config.context;
                    String databaseName = config.name;
                    SlotHolder holder = new SlotHolder(22, false);
                    holder.value = null;
                    TaggedValue callback = config.callback;
                    // Builds the open helper from the spec's context, name and callback;
                    // write-ahead logging follows config.useWal.
                    SQLiteOpenHelper sqlh = new OpenHelper(context20, databaseName, holder, callback);
                    sqlh.setWriteAheadLoggingEnabled(config.useWal);
                    return sqlh;
                }
                case 21: {
                    // GIF decode: copies the source, decodes a Movie from its stream, and closes
                    // the copy on both the failure and success paths before the result is
                    // inspected.
                    GifDecodeJob job = (GifDecodeJob) this.payload;
                    ImageSourceHandle source = job.source;
                    DecodeOptions parameters = job.options;
                    ImageSourceHandle imageSource = CollectionsUtil.copyOf(source, true);
                    Movie movie;
                    try {
                        movie = Movie.decodeStream(imageSource.source().inputStream());
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            Helpers.closeFinally(imageSource, throwable);
                        }
                    }
                    Helpers.closeFinally(imageSource, null);
                    // A null movie, or one with a non-positive width or height, counts as a failed
                    // GIF decode.
                    if (movie != null && movie.width() > 0 && movie.height() > 0) {
                        // Opaque movies use RGB_565 when the option allows it; a hardware config
                        // request becomes ARGB_8888; otherwise the requested config is used as-is.
                        Bitmap.Config config = movie.isOpaque()
                                && ((Boolean) Lookups.get(parameters, ImageRequestKeys.ALLOW_RGB565_KEY)).booleanValue()
                                ? Bitmap.Config.RGB_565
                                : BitmapConfigs.isHardware(ImageRequestKeys.bitmapConfigOf(parameters))
                                        ? Bitmap.Config.ARGB_8888
                                        : (Bitmap.Config) Lookups.get(parameters, ImageRequestKeys.BITMAP_CONFIG_KEY);
                        ScaleMode scaleMode = parameters.scale;
                        AnimatedMovieDrawable drawable = new AnimatedMovieDrawable(movie, config, scaleMode);
                        OptionKey repeatKey = SharedHelpers.REPEAT_COUNT_KEY;
                        // -2 leaves the drawable's own repeat count untouched
                        if (((Number) Lookups.get(parameters, repeatKey)).intValue() != -2) {
                            int repeatCount = ((Number) Lookups.get(parameters, repeatKey)).intValue();
                            // Repeat counts below -1 are rejected; any value of -1 or more is
                            // copied onto the drawable.
                            if (repeatCount < -1) {
                                Errors.invalidArgument(StringConcat.of("Invalid repeatCount: ", repeatCount));
                                return result;
                            }
                            drawable.repeatCount = repeatCount;
                        }
                        ResourceProvider startListener = (ResourceProvider) Lookups.get(parameters, SharedHelpers.START_CALLBACK_KEY);
                        ResourceProvider endListener = (ResourceProvider) Lookups.get(parameters, SharedHelpers.END_CALLBACK_KEY);
                        // A listener pair is added only when at least one of the start or end
                        // callbacks is set.
                        if (startListener != null || endListener != null) {
                            ListenerPair listenerPair = new ListenerPair(startListener, endListener);
                            drawable.callbacks.add(listenerPair);
                        }
                        // Only requests without a transformation produce a result here: the
                        // drawable is reset to untransformed, then wrapped as an unsampled
                        // ImageResult.
                        if (Lookups.get(parameters, SharedHelpers.TRANSFORMATION_KEY) == null) {
                            drawable.transformation = null;
                            drawable.opacity = SurfaceOpacity.UNCHANGED;
                            drawable.transformationApplied = false;
                            drawable.invalidateSelf();
                            Wrapped wrapped = Helpers.wrap(drawable);
                            result = new ImageResult(wrapped, false);
                        } else {
                            Unsupported.operation();
                        }
                    } else {
                        Errors.illegalState("Failed to decode GIF.");
                    }
                    return result;
                }
                case 22: {
                    Context context = (Context) ((SharedHolder) this.payload).primary;
                    // The cache gets 20% of the app's memory class, or 15% on low-RAM devices;
                    // failures reading the service keep the default.
                    double percent = 0.2;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception ignored) {}
                    if (0.0 <= percent && percent <= 1.0) {
                        TaggedValue weakCache = new TaggedValue(9, (byte) 0);
                        // The memory class is in megabytes and falls back to 256 when the lookup
                        // throws. 256 MB at 20% is 53687091 bytes, and at 15% it is 40265318
                        // bytes.
                        int memoryClassMb = 256;
                        try {
                            Object systemService = context.getSystemService(ActivityManager.class);
                            ActivityManager manager = (ActivityManager) systemService;
                            // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                            memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                                    : manager.getMemoryClass();
                        } catch (Exception ignored) {}
                        // The strong cache gets the byte budget and is handed the same weakCache
                        // instance that is stored alongside it.
                        SizedCache strongCache = new SizedCache((long) (percent * (memoryClassMb * 1048576L)), weakCache);
                        result = new MemoryCacheHolder(strongCache, weakCache);
                    } else {
                        Errors.illegalArgument("percent must be in the range [0.0, 1.0].");
                    }
                    return result;
                }
                case 23:
                    // Returns the source bytes as hex characters.
                    return HexIdentity.encodeToHexChars(((ByteSource) this.payload).bytes());
                case 24: {
                    StatusFlags state = ((StateOwner) this.payload).state;
                    // Returns false while the state is started but not finished; otherwise returns
                    // true, because i is still 1 here.
                    return state.isStarted() && !state.isFinished() ? false : i != 0;
                }
                case 25:
                    return ((LazyReference) this.payload).supplier.supply();
                case 26: {
                    JobHandle job = ((JobOwner) this.payload).job;
                    if (job != null) {
                        // The job is cancelled only if present; a null job just returns Unit.
                        SharedHelpers.cancel(job);
                    }
                    return UnitValue.INSTANCE;
                }
                case 27:
                    return ((Session) this.payload).state().value;
                case 28:
                    return (HolderState) ((Owner) this.payload).holder.flow.getValue();
                default: {
                    // Flips the boolean in the flow, then launches a ToggleTask on the converter's
                    // scope with the new value.
                    Converter converter = (Converter) this.payload;
                    MutableValueFlow flow = converter.flow;
                    boolean newValue = !(Boolean) flow.getValue();
                    Boolean boxed = newValue;
                    flow.update(null, boxed);
                    Utilities.launch(converter.scope, null, null, new ToggleTask(converter, newValue, null, 2), 3);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves call() unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

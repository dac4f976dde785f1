/*
 * Selects one of several single-argument actions on a captured long value by caseIndex. It can
 * complete a deferred from a handler, store, return or write the value, or format date and time
 * text by comparing the value with duration thresholds. It can also draw a path, or query the
 * station table for rows with lastPlayTime after the value. Cases 0–5 are listed explicitly, and
 * every other index, including the 6 set by the StationDao constructor, takes the database query
 * path.
 */
package unnamed;

import java.util.ArrayList;

public final class LongValueAction
        implements Function
{
    /**
     * Only 0 to 5 pick a dedicated branch. Any other value runs the station query.
     */
    public final int caseIndex;

    public final long value;

    @Override
    public final Object invoke(Object input)
    {
        switch(this.caseIndex)
        {
            case 0:
                FunctionPair pair = (FunctionPair)input;

                Function handler = pair.handler;

                // The deferred is completed only when both the handler and the deferred are
                // present. Otherwise the call does nothing.
                if(handler != null)
                {
                    Deferred deferred = pair.deferred;

                    if(deferred != null)
                    {
                        Object result;

                        try
                        {
                            // this.value is autoboxed to Long for the handler.
                            result = handler.invoke(this.value);
                        }

                        catch(Throwable error)
                        {
                            // Any Throwable, including Errors, is captured as a FailureResult, so
                            // the deferred is still completed instead of being left pending.
                            result = new FailureResult(error);
                        }

                        deferred.complete(result);
                    }
                }

                return Unit.INSTANCE;

            case 1:
                ((LongWriter)input).value = this.value;

                return Unit.INSTANCE;

            case 2:
                return this.value;

            case 3:
                DataSink sink = (DataSink)input;

                sink.getClass();

                sink.writeLong(this.value);

                return Unit.INSTANCE;

            case 4:
                TextBuilder builder = (TextBuilder)input;

                builder.getClass();

                // The thresholds are checked in ascending order and the first match wins. For
                // example, 3 days fails the 24-hour test and passes the 7-day one, giving weekday,
                // newline, then hours:minutes.
                if(Duration.compare(this.value, DurationFactory.toDuration(24, DurationUnit.HOURS)) < 0)
                {
                    DurationFormat.appendHours(builder);
                    TextUtil.appendChar(builder, ':');
                    DurationFormat.appendMinutes(builder);
                }

                else if(Duration.compare(this.value, DurationFactory.toDuration(7, DurationUnit.DAYS)) < 0)
                {
                    builder.appendWeekday(Separators.PREFIX);

                    TextUtil.appendChar(builder, '\n');

                    DurationFormat.appendHours(builder);

                    TextUtil.appendChar(builder, ':');

                    DurationFormat.appendMinutes(builder);
                }

                else if(Duration.compare(this.value, DurationFactory.toDuration(30, DurationUnit.DAYS)) < 0)
                {
                    builder.appendMonthName(Labels.COUNT);

                    TextUtil.appendChar(builder, ' ');

                    builder.appendDay(Precision.NONE);

                    TextUtil.appendChar(builder, '\n');

                    DurationFormat.appendHours(builder);

                    TextUtil.appendChar(builder, ':');

                    DurationFormat.appendMinutes(builder);
                }

                else if(Duration.compare(this.value, DurationFactory.toDuration(365, DurationUnit.DAYS)) < 0)
                {
                    builder.appendMonthName(Labels.COUNT);

                    TextUtil.appendChar(builder, ' ');

                    builder.appendDay(Precision.NONE);
                }

                else
                {
                    // At 365 days or more, a newline and the year follow the month and day.
                    builder.appendMonthName(Labels.COUNT);

                    TextUtil.appendChar(builder, ' ');

                    builder.appendDay(Precision.NONE);

                    TextUtil.appendChar(builder, '\n');

                    YearFormat.append(builder);
                }

                return Unit.INSTANCE;

            case 5:
                DrawScope scope = (DrawScope)input;

                scope.getClass();

                // startX also serves as the y coordinate in the packed offset below.
                float startX = scope.toPx(3.0F);

                // Packs the two float coordinates into one long: x in the high bits, y in the low bits
                long brush = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32)) - (startX / 2.0F)) << 32 | (0xFFFFFFFFL & Float.floatToRawIntBits(startX));

                int defaultBlendMode = 120;

                DrawScope.drawPath(scope, this.value, startX, brush, null, defaultBlendMode);

                return Unit.INSTANCE;
        }

        SupportDatabase database = (SupportDatabase)input;

        database.getClass();

        String query = "SELECT * FROM station WHERE lastPlayTime > ? ORDER BY lastPlayTime DESC LIMIT 10";

        // The query returns at most 10 rows, newest first, each with lastPlayTime greater than
        // value.
        SqliteCursor cursor = database.prepare(query);

        try
        {
            cursor.bindLong(1, this.value);

            // Every column index is looked up once before stepping, so the loop reads by position.
            int stationIdIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "stationId");

            int sourceIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "source");

            int tagIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "tag");

            int thumbnailUriIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "thumbnailUri");

            int albumArtUriIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "albumArtUri");

            int moreInfoUriIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "moreInfoUri");

            int titleIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "title");

            int subtitleIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "subtitle");

            int descriptionIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "description");

            int featuredIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "featured");

            int djIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "dj");

            int twitterIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "twitter");

            int listenersIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "listeners");

            int colorPrimaryIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "colorPrimary");

            int colorText1Index = ComposeUtils.getColumnIndexOrThrow(cursor, "colorText1");

            int colorText2Index = ComposeUtils.getColumnIndexOrThrow(cursor, "colorText2");

            int isOnAirIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "isOnAir");

            int isFavoriteIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "isFavorite");

            int selectedStreamIdIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "selectedStreamId");

            int lastPlayTimeIndex = ComposeUtils.getColumnIndexOrThrow(cursor, "lastPlayTime");

            ArrayList list = new ArrayList();

            while(cursor.step())
            {
                String stationId = cursor.getText(stationIdIndex);

                String source = cursor.getText(sourceIndex);

                String tag = cursor.getText(tagIndex);

                String thumbnailUri = cursor.getText(thumbnailUriIndex);

                String albumArtUri = cursor.getText(albumArtUriIndex);

                String moreInfoUri = cursor.getText(moreInfoUriIndex);

                String title = cursor.getText(titleIndex);

                String subtitle = cursor.getText(subtitleIndex);

                String description = cursor.getText(descriptionIndex);

                int featured = (int)cursor.getLong(featuredIndex);

                String dj = cursor.getText(djIndex);

                String twitter = cursor.getText(twitterIndex);

                long listeners = cursor.getLong(listenersIndex);

                int colorPrimary = (int)cursor.getLong(colorPrimaryIndex);

                int colorText1 = (int)cursor.getLong(colorText1Index);

                int colorText2 = (int)cursor.getLong(colorText2Index);

                // SQLite stores these booleans as integers, and any nonzero value counts as true.
                boolean isOnAir = (int)cursor.getLong(isOnAirIndex) != 0;

                boolean isFavorite = (int)cursor.getLong(isFavoriteIndex) != 0;

                String selectedStreamId = cursor.getText(selectedStreamIdIndex);

                Instant instant = TimeConverter.toInstant(cursor.isNull(lastPlayTimeIndex) ? null : Long.valueOf(cursor.getLong(lastPlayTimeIndex)));

                // A NULL lastPlayTime is rejected, so the whole query fails instead of returning a
                // partial list.
                if(instant == null)
                {
                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                }

                list.add(new StationRecord(stationId, source, tag, thumbnailUri, albumArtUri, moreInfoUri, title, subtitle, description, featured, dj, twitter, listeners, colorPrimary, colorText1, colorText2, isOnAir, isFavorite, selectedStreamId, instant));
            }

            return list;
        }

        finally
        {
            // The cursor is closed on both the return path and the exception path.
            cursor.close();
        }
    }

    public LongValueAction(long value, int type)
    {
        this.caseIndex = type;

        this.value = value;
    }

    /**
     * Fixes caseIndex at 6, which falls through to the station query branch. The dao argument is
     * not stored.
     */
    public LongValueAction(long value, StationDao dao)
    {
        this.caseIndex = 6;

        this.value = value;
    }
}

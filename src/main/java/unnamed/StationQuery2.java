/*
 * Implements one Function whose integer id picks which of many unrelated conversions invoke
 * performs. These include rebuilding saved text-styling values from lists or boxed primitives,
 * packing and unpacking float pairs, resolving specs, recording a call-site label, and querying a
 * station table into StationRecord lists or a row count. Saved lists follow one convention: for
 * optional slots, Boolean.FALSE or null means absent. Required slots fail with an exception when
 * empty. Ids 26 to 28 delegate to the three private loaders, ids 24 and 25 run similar loaders
 * inline, and any id outside 0 to 28 runs the count query. The only shared state written is the
 * label cache in branch 23, and every failure is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A stateless dispatcher apart from its fixed id. One instance always runs the same branch, so
 * each behaviour needs its own instance built with the matching id.
 */
public final class StationQuery2 implements Function {
   /**
    * Branch selector read once per invoke call. Values 0 to 28 have dedicated cases, and every
    * other value, including negatives, falls to the row-count query.
    */
   public final int id;

   /**
    * Only stores the branch selector. Nothing checks its range, because unknown ids are handled by
    * the default branch.
    */
   public StationQuery2(int id) {
      this.id = id;
   }

   /**
    * Returns at most ten stations, highest listener count first, as an ArrayList of StationRecord.
    * An empty table yields an empty list, and a failure while reading any row discards the partial
    * list.
    */
   private final Object loadTopListeners(Object input) throws Exception {
      // The input must be a SupportDatabase; any other type throws ClassCastException before a
      // statement is prepared.
      SupportDatabase database = (SupportDatabase) input;
      // Calling getClass on a null reference throws NullPointerException, so a null database fails
      // here rather than inside prepare.
      database.getClass();
      // LIMIT 10 caps the result after sorting. Rows with equal listener counts have no defined
      // order between them, so which of several tied stations make the cut can vary.
      SqliteCursor _result = database.prepare("SELECT * FROM station ORDER BY listeners DESC LIMIT 10");

      // Declared outside the try so it is still in scope for the return after the finally block
      // has closed the cursor.
      ArrayList _collectionItem;
      try {
         // Column positions are looked up by name once, before any row is read. This lets the loop
         // read by index, however SELECT * happens to order the table's columns.
         int _cursorIndexOfStationId = ComposeUtils.columnIndexOf(_result, "stationId");
         int _cursorIndexOfSource = ComposeUtils.columnIndexOf(_result, "source");
         int _cursorIndexOfTag = ComposeUtils.columnIndexOf(_result, "tag");
         int _cursorIndexOfThumbnailUri = ComposeUtils.columnIndexOf(_result, "thumbnailUri");
         int _cursorIndexOfAlbumArtUri = ComposeUtils.columnIndexOf(_result, "albumArtUri");
         int _cursorIndexOfMoreInfoUri = ComposeUtils.columnIndexOf(_result, "moreInfoUri");
         int _cursorIndexOfTitle = ComposeUtils.columnIndexOf(_result, "title");
         int _cursorIndexOfSubtitle = ComposeUtils.columnIndexOf(_result, "subtitle");
         int _cursorIndexOfDescription = ComposeUtils.columnIndexOf(_result, "description");
         int _cursorIndexOfFeatured = ComposeUtils.columnIndexOf(_result, "featured");
         int _cursorIndexOfDj = ComposeUtils.columnIndexOf(_result, "dj");
         int _cursorIndexOfTwitter = ComposeUtils.columnIndexOf(_result, "twitter");
         int _cursorIndexOfListeners = ComposeUtils.columnIndexOf(_result, "listeners");
         int _cursorIndexOfColorPrimary = ComposeUtils.columnIndexOf(_result, "colorPrimary");
         int _cursorIndexOfColorText1 = ComposeUtils.columnIndexOf(_result, "colorText1");
         int _cursorIndexOfColorText2 = ComposeUtils.columnIndexOf(_result, "colorText2");
         int _cursorIndexOfIsOnAir = ComposeUtils.columnIndexOf(_result, "isOnAir");
         int _cursorIndexOfIsFavorite = ComposeUtils.columnIndexOf(_result, "isFavorite");
         int _cursorIndexOfSelectedStreamId = ComposeUtils.columnIndexOf(_result, "selectedStreamId");
         int _cursorIndexOfLastPlayTime = ComposeUtils.columnIndexOf(_result, "lastPlayTime");
         // The list is created only after every column lookup has succeeded, so a lookup failure
         // never leaves a half-built result.
         _collectionItem = new ArrayList();

         // step moves to the next row and returns false once rows run out. With zero rows the body
         // never runs and the empty list is returned.
         while (_result.step()) {
            String stationIdTmp = _result.getText(_cursorIndexOfStationId);
            String sourceTmp = _result.getText(_cursorIndexOfSource);
            String tagTmp = _result.getText(_cursorIndexOfTag);
            String thumbnailUriTmp = _result.getText(_cursorIndexOfThumbnailUri);
            String albumArtUriTmp = _result.getText(_cursorIndexOfAlbumArtUri);
            String moreInfoUriTmp = _result.getText(_cursorIndexOfMoreInfoUri);
            String titleTmp = _result.getText(_cursorIndexOfTitle);
            String subtitleTmp = _result.getText(_cursorIndexOfSubtitle);
            String descriptionTmp = _result.getText(_cursorIndexOfDescription);
            // The cast keeps only the low 32 bits of the stored long, so values within int range
            // come back unchanged.
            int featuredTmp = (int)_result.getLong(_cursorIndexOfFeatured);
            String djTmp = _result.getText(_cursorIndexOfDj);
            String twitterTmp = _result.getText(_cursorIndexOfTwitter);
            // Listener counts stay as long, with no narrowing, unlike featured and the three
            // colour columns.
            long listenersTmp = _result.getLong(_cursorIndexOfListeners);
            // Colours are stored as integers and narrowed back to int. A value written from an int
            // round-trips exactly, including negative ARGB values.
            int colorPrimaryTmp = (int)_result.getLong(_cursorIndexOfColorPrimary);
            int colorText1Tmp = (int)_result.getLong(_cursorIndexOfColorText1);
            int colorText2Tmp = (int)_result.getLong(_cursorIndexOfColorText2);
            boolean isOnAirTmp;
            // Any nonzero stored value is read as true; for example, 1 or 2 gives true and only 0
            // gives false.
            if ((int)_result.getLong(_cursorIndexOfIsOnAir) != 0) {
               isOnAirTmp = true;
            } else {
               isOnAirTmp = false;
            }

            boolean isFavoriteTmp;
            if ((int)_result.getLong(_cursorIndexOfIsFavorite) != 0) {
               isFavoriteTmp = true;
            } else {
               isFavoriteTmp = false;
            }

            String selectedStreamIdTmp = _result.getText(_cursorIndexOfSelectedStreamId);
            // isNull is checked first so a stored NULL reaches the converter as a null Long,
            // instead of being read as a number by getLong.
            Long lastPlayTimeValue = _result.isNull(_cursorIndexOfLastPlayTime) ? null : Long.valueOf(_result.getLong(_cursorIndexOfLastPlayTime));
            Instant lastPlayTimeTmp = TimeConverter.toInstant(lastPlayTimeValue);
            // If the converter yields no Instant, the whole load stops with IllegalStateException
            // and no rows are returned. The finally block still closes the cursor.
            if (lastPlayTimeTmp == null) {
               throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
            }
            // StationRecord takes its twenty values positionally in this order. Reordering the
            // record's constructor parameters requires the same change in every loader here.
            _collectionItem.add(new StationRecord(stationIdTmp, sourceTmp, tagTmp, thumbnailUriTmp, albumArtUriTmp, moreInfoUriTmp, titleTmp, subtitleTmp, descriptionTmp, featuredTmp, djTmp, twitterTmp, listenersTmp, colorPrimaryTmp, colorText1Tmp, colorText2Tmp, isOnAirTmp, isFavoriteTmp, selectedStreamIdTmp, lastPlayTimeTmp));
         }
      } finally {
         // Runs on normal completion and on any exception from the lookups, the row reads or the
         // null check, so the cursor is released on every path.
         _result.close();
      }

      // The caller receives the list as Object; the elements are StationRecord instances in cursor
      // order.
      return _collectionItem;
   }

   /**
    * Reads every station sorted by title without regard to letter case, using the same
    * row-to-record mapping as the other loaders.
    */
   private final Object loadStationsByTitle(Object input) throws Exception {
      SupportDatabase database = (SupportDatabase) input;
      database.getClass();
      // With NOCASE, "abc" sorts before "Beta". A plain binary comparison would put "Beta" first,
      // because uppercase ASCII letters sort below lowercase.
      SqliteCursor _result = database.prepare("SELECT * FROM station ORDER BY title COLLATE NOCASE");

      ArrayList _collectionItem;
      try {
         // Same name-based index lookup as the other loaders; a column missing from the table
         // surfaces here, before any row is read.
         int _cursorIndexOfStationId = ComposeUtils.columnIndexOf(_result, "stationId");
         int _cursorIndexOfSource = ComposeUtils.columnIndexOf(_result, "source");
         int _cursorIndexOfTag = ComposeUtils.columnIndexOf(_result, "tag");
         int _cursorIndexOfThumbnailUri = ComposeUtils.columnIndexOf(_result, "thumbnailUri");
         int _cursorIndexOfAlbumArtUri = ComposeUtils.columnIndexOf(_result, "albumArtUri");
         int _cursorIndexOfMoreInfoUri = ComposeUtils.columnIndexOf(_result, "moreInfoUri");
         int _cursorIndexOfTitle = ComposeUtils.columnIndexOf(_result, "title");
         int _cursorIndexOfSubtitle = ComposeUtils.columnIndexOf(_result, "subtitle");
         int _cursorIndexOfDescription = ComposeUtils.columnIndexOf(_result, "description");
         int _cursorIndexOfFeatured = ComposeUtils.columnIndexOf(_result, "featured");
         int _cursorIndexOfDj = ComposeUtils.columnIndexOf(_result, "dj");
         int _cursorIndexOfTwitter = ComposeUtils.columnIndexOf(_result, "twitter");
         int _cursorIndexOfListeners = ComposeUtils.columnIndexOf(_result, "listeners");
         int _cursorIndexOfColorPrimary = ComposeUtils.columnIndexOf(_result, "colorPrimary");
         int _cursorIndexOfColorText1 = ComposeUtils.columnIndexOf(_result, "colorText1");
         int _cursorIndexOfColorText2 = ComposeUtils.columnIndexOf(_result, "colorText2");
         int _cursorIndexOfIsOnAir = ComposeUtils.columnIndexOf(_result, "isOnAir");
         int _cursorIndexOfIsFavorite = ComposeUtils.columnIndexOf(_result, "isFavorite");
         int _cursorIndexOfSelectedStreamId = ComposeUtils.columnIndexOf(_result, "selectedStreamId");
         int _cursorIndexOfLastPlayTime = ComposeUtils.columnIndexOf(_result, "lastPlayTime");
         _collectionItem = new ArrayList();

         // Each step produces exactly one record; an empty table returns an empty list.
         while (_result.step()) {
            String stationIdTmp = _result.getText(_cursorIndexOfStationId);
            String sourceTmp = _result.getText(_cursorIndexOfSource);
            String tagTmp = _result.getText(_cursorIndexOfTag);
            String thumbnailUriTmp = _result.getText(_cursorIndexOfThumbnailUri);
            String albumArtUriTmp = _result.getText(_cursorIndexOfAlbumArtUri);
            String moreInfoUriTmp = _result.getText(_cursorIndexOfMoreInfoUri);
            String titleTmp = _result.getText(_cursorIndexOfTitle);
            String subtitleTmp = _result.getText(_cursorIndexOfSubtitle);
            String descriptionTmp = _result.getText(_cursorIndexOfDescription);
            // Narrowed to int exactly as in the other loaders, so featured values agree across all
            // queries.
            int featuredTmp = (int)_result.getLong(_cursorIndexOfFeatured);
            String djTmp = _result.getText(_cursorIndexOfDj);
            String twitterTmp = _result.getText(_cursorIndexOfTwitter);
            long listenersTmp = _result.getLong(_cursorIndexOfListeners);
            int colorPrimaryTmp = (int)_result.getLong(_cursorIndexOfColorPrimary);
            int colorText1Tmp = (int)_result.getLong(_cursorIndexOfColorText1);
            int colorText2Tmp = (int)_result.getLong(_cursorIndexOfColorText2);
            boolean isOnAirTmp;
            // Zero is false and anything else is true, matching the interpretation used by every
            // loader.
            if ((int)_result.getLong(_cursorIndexOfIsOnAir) != 0) {
               isOnAirTmp = true;
            } else {
               isOnAirTmp = false;
            }

            boolean isFavoriteTmp;
            if ((int)_result.getLong(_cursorIndexOfIsFavorite) != 0) {
               isFavoriteTmp = true;
            } else {
               isFavoriteTmp = false;
            }

            String selectedStreamIdTmp = _result.getText(_cursorIndexOfSelectedStreamId);
            // A NULL lastPlayTime column becomes a null Long before conversion, rather than being
            // read as a number.
            Long lastPlayTimeValue = _result.isNull(_cursorIndexOfLastPlayTime) ? null : Long.valueOf(_result.getLong(_cursorIndexOfLastPlayTime));
            Instant lastPlayTimeTmp = TimeConverter.toInstant(lastPlayTimeValue);
            // One row without a usable play time fails the entire query, not just that row.
            if (lastPlayTimeTmp == null) {
               throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
            }
            _collectionItem.add(new StationRecord(stationIdTmp, sourceTmp, tagTmp, thumbnailUriTmp, albumArtUriTmp, moreInfoUriTmp, titleTmp, subtitleTmp, descriptionTmp, featuredTmp, djTmp, twitterTmp, listenersTmp, colorPrimaryTmp, colorText1Tmp, colorText2Tmp, isOnAirTmp, isFavoriteTmp, selectedStreamIdTmp, lastPlayTimeTmp));
         }
      } finally {
         // Closing in finally keeps the cursor from staying open when a row conversion throws.
         _result.close();
      }

      return _collectionItem;
   }

   /**
    * Loads every station with no ORDER BY, so the list follows whatever order SQLite returns rows
    * in, which callers must not rely on.
    */
   private final Object loadAllStations(Object input) throws Exception {
      SupportDatabase database = (SupportDatabase) input;
      database.getClass();
      // Without a WHERE or LIMIT clause, the list grows with the table's row count.
      SqliteCursor _result = database.prepare("SELECT * FROM station");

      ArrayList _collectionItem;
      try {
         // Looking up by name makes this loader independent of how the table's columns are
         // physically ordered.
         int _cursorIndexOfStationId = ComposeUtils.columnIndexOf(_result, "stationId");
         int _cursorIndexOfSource = ComposeUtils.columnIndexOf(_result, "source");
         int _cursorIndexOfTag = ComposeUtils.columnIndexOf(_result, "tag");
         int _cursorIndexOfThumbnailUri = ComposeUtils.columnIndexOf(_result, "thumbnailUri");
         int _cursorIndexOfAlbumArtUri = ComposeUtils.columnIndexOf(_result, "albumArtUri");
         int _cursorIndexOfMoreInfoUri = ComposeUtils.columnIndexOf(_result, "moreInfoUri");
         int _cursorIndexOfTitle = ComposeUtils.columnIndexOf(_result, "title");
         int _cursorIndexOfSubtitle = ComposeUtils.columnIndexOf(_result, "subtitle");
         int _cursorIndexOfDescription = ComposeUtils.columnIndexOf(_result, "description");
         int _cursorIndexOfFeatured = ComposeUtils.columnIndexOf(_result, "featured");
         int _cursorIndexOfDj = ComposeUtils.columnIndexOf(_result, "dj");
         int _cursorIndexOfTwitter = ComposeUtils.columnIndexOf(_result, "twitter");
         int _cursorIndexOfListeners = ComposeUtils.columnIndexOf(_result, "listeners");
         int _cursorIndexOfColorPrimary = ComposeUtils.columnIndexOf(_result, "colorPrimary");
         int _cursorIndexOfColorText1 = ComposeUtils.columnIndexOf(_result, "colorText1");
         int _cursorIndexOfColorText2 = ComposeUtils.columnIndexOf(_result, "colorText2");
         int _cursorIndexOfIsOnAir = ComposeUtils.columnIndexOf(_result, "isOnAir");
         int _cursorIndexOfIsFavorite = ComposeUtils.columnIndexOf(_result, "isFavorite");
         int _cursorIndexOfSelectedStreamId = ComposeUtils.columnIndexOf(_result, "selectedStreamId");
         int _cursorIndexOfLastPlayTime = ComposeUtils.columnIndexOf(_result, "lastPlayTime");
         _collectionItem = new ArrayList();

         // Stops when step reports no further row, whether the table is empty or fully read.
         while (_result.step()) {
            String stationIdTmp = _result.getText(_cursorIndexOfStationId);
            String sourceTmp = _result.getText(_cursorIndexOfSource);
            String tagTmp = _result.getText(_cursorIndexOfTag);
            String thumbnailUriTmp = _result.getText(_cursorIndexOfThumbnailUri);
            String albumArtUriTmp = _result.getText(_cursorIndexOfAlbumArtUri);
            String moreInfoUriTmp = _result.getText(_cursorIndexOfMoreInfoUri);
            String titleTmp = _result.getText(_cursorIndexOfTitle);
            String subtitleTmp = _result.getText(_cursorIndexOfSubtitle);
            String descriptionTmp = _result.getText(_cursorIndexOfDescription);
            int featuredTmp = (int)_result.getLong(_cursorIndexOfFeatured);
            String djTmp = _result.getText(_cursorIndexOfDj);
            String twitterTmp = _result.getText(_cursorIndexOfTwitter);
            long listenersTmp = _result.getLong(_cursorIndexOfListeners);
            int colorPrimaryTmp = (int)_result.getLong(_cursorIndexOfColorPrimary);
            int colorText1Tmp = (int)_result.getLong(_cursorIndexOfColorText1);
            int colorText2Tmp = (int)_result.getLong(_cursorIndexOfColorText2);
            boolean isOnAirTmp;
            // Boolean columns are stored as integers; for example, 0 gives false and 1 gives true.
            if ((int)_result.getLong(_cursorIndexOfIsOnAir) != 0) {
               isOnAirTmp = true;
            } else {
               isOnAirTmp = false;
            }

            boolean isFavoriteTmp;
            if ((int)_result.getLong(_cursorIndexOfIsFavorite) != 0) {
               isFavoriteTmp = true;
            } else {
               isFavoriteTmp = false;
            }

            String selectedStreamIdTmp = _result.getText(_cursorIndexOfSelectedStreamId);
            // Keeps a NULL column distinct from a stored number, so the converter sees the absence
            // directly.
            Long lastPlayTimeValue = _result.isNull(_cursorIndexOfLastPlayTime) ? null : Long.valueOf(_result.getLong(_cursorIndexOfLastPlayTime));
            Instant lastPlayTimeTmp = TimeConverter.toInstant(lastPlayTimeValue);
            // Throwing here propagates out through invoke's catch, so callers of id 28 see the
            // IllegalStateException itself.
            if (lastPlayTimeTmp == null) {
               throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
            }
            _collectionItem.add(new StationRecord(stationIdTmp, sourceTmp, tagTmp, thumbnailUriTmp, albumArtUriTmp, moreInfoUriTmp, titleTmp, subtitleTmp, descriptionTmp, featuredTmp, djTmp, twitterTmp, listenersTmp, colorPrimaryTmp, colorText1Tmp, colorText2Tmp, isOnAirTmp, isFavoriteTmp, selectedStreamIdTmp, lastPlayTimeTmp));
         }
      } finally {
         // Releases the cursor on both the success path and the exception path.
         _result.close();
      }

      return _collectionItem;
   }

   /**
    * Runs the branch selected by id. The input's expected type and shape depend entirely on that
    * id, and the return type varies from Unit to lists, records, Booleans and Integers.
    */
   @Override
   public final Object invoke(Object input) {
      try {
         // Copied into a local so the switch reads the selector once.
         int id = this.id;
         // Shared Unit value returned by the branches whose work is a side effect, namely 13, 21
         // and 23.
         Unit unit = Unit.INSTANCE;
         // Fallback row count used when the count query yields no row.
         int emptyCount = 0;
         Boolean flag = null;
         EmojiMatchMode emojiMatch = null;
         ShadowValue shadow = null;
         MotionMode motion = null;
         String text = null;
         // Stays null unless a branch assigns it. Several branches return it directly, so those
         // branches return null when nothing was assigned.
         Object result = null;
         // A switch on the primitive id. Missing ids reach default rather than throwing, so a
         // mistyped id silently runs the count query.
         switch (id) {
            // Expects a list of five slots: value type at 0, payload at 1, start at 2, end at 3
            // and tag at 4.
            case 0: {
               // Fails with NullPointerException on a null input before the list cast.
               input.getClass();
               List list = (List) input;
               // A non-ValueType value here throws ClassCastException; a null passes the cast and
               // is rejected by the following getClass.
               Object typeValue = list.get(0);
               ValueType type;
               if (typeValue != null) {
                  type = (ValueType) typeValue;
               } else {
                  type = null;
               }
               // The type is required; a null slot stops the restore here.
               type.getClass();
               // Start and end must be boxed Integer values; a Long in either slot throws
               // ClassCastException at the cast.
               Object startValue = list.get(2);
               Number startNumber;
               if (startValue != null) {
                  startNumber = (Integer) startValue;
               } else {
                  startNumber = null;
               }
               startNumber.getClass();
               int start = startNumber.intValue();
               Object endValue = list.get(3);
               Number endNumber;
               if (endValue != null) {
                  endNumber = (Integer) endValue;
               } else {
                  endNumber = null;
               }
               endNumber.getClass();
               int end = endNumber.intValue();
               // The tag is required and must be a String.
               Object tagValue = list.get(4);
               String tag;
               if (tagValue != null) {
                  tag = (String) tagValue;
               } else {
                  tag = null;
               }
               tag.getClass();
               // Picks the payload restorer from the type's ordinal, so the ordinal positions in
               // ValueType must stay aligned with these seven cases.
               switch (type.ordinal()) {
                  case 0: {
                     // Slot 1 carries the saved payload in whatever form the PARAGRAPH saver
                     // produced.
                     Object item = list.get(1);
                     ValueSaver saver = Savers.PARAGRAPH;
                     // Boolean.FALSE and null both mean no payload. Either one leaves result null,
                     // so the getClass check below throws NullPointerException, which makes the
                     // payload required here.
                     if (!Equality.areEqual(item, Boolean.FALSE) && item != null) {
                        result = (ParagraphAttributes) ((Function) saver.restore).invoke(item);
                     }
                     result.getClass();
                     // Replaces the restored payload in result with the range marker. For example,
                     // start 0, end 5 and tag "t" cover the first five characters.
                     result = new Marker(start, end, result, tag);
                     break;
                  }
                  case 1: {
                     Object item = list.get(1);
                     // Same pattern for span styling: the payload is restored through the SPAN
                     // saver and must be present.
                     ValueSaver saver = Savers.SPAN;
                     if (!Equality.areEqual(item, Boolean.FALSE) && item != null) {
                        result = (SpanAttributes) ((Function) saver.restore).invoke(item);
                     }
                     result.getClass();
                     result = new Marker(start, end, result, tag);
                     break;
                  }
                  case 2: {
                     Object item = list.get(1);
                     // Verbatim payloads are restored through the VERBATIM saver; a FALSE or null
                     // payload fails the check that follows.
                     ValueSaver saver = Savers.VERBATIM;
                     if (!Equality.areEqual(item, Boolean.FALSE) && item != null) {
                        result = (VerbatimItem) ((Function) saver.restore).invoke(item);
                     }
                     result.getClass();
                     result = new Marker(start, end, result, tag);
                     break;
                  }
                  case 3: {
                     Object item = list.get(1);
                     // URL payloads go through the URL saver under the same required-payload rule.
                     ValueSaver saver = Savers.URL;
                     if (!Equality.areEqual(item, Boolean.FALSE) && item != null) {
                        result = (UrlItem) ((Function) saver.restore).invoke(item);
                     }
                     result.getClass();
                     result = new Marker(start, end, result, tag);
                     break;
                  }
                  case 4: {
                     Object item = list.get(1);
                     // Link URL payloads go through the LINK_URL saver; the marker wraps the
                     // restored item unchanged.
                     ValueSaver saver = Savers.LINK_URL;
                     if (!Equality.areEqual(item, Boolean.FALSE) && item != null) {
                        result = (LinkUrlItem) ((Function) saver.restore).invoke(item);
                     }
                     result.getClass();
                     result = new Marker(start, end, result, tag);
                     break;
                  }
                  case 5: {
                     Object item = list.get(1);
                     // Clickable link payloads use the LINK_CLICKABLE saver; the range and tag
                     // come from slots 2 to 4, as for every type.
                     ValueSaver saver = Savers.LINK_CLICKABLE;
                     if (!Equality.areEqual(item, Boolean.FALSE) && item != null) {
                        result = (LinkClickableItem) ((Function) saver.restore).invoke(item);
                     }
                     result.getClass();
                     result = new Marker(start, end, result, tag);
                     break;
                  }
                  // Plain string payloads need no saver, but a Boolean.FALSE payload here fails
                  // the String cast with ClassCastException rather than being treated as absent.
                  case 6: {
                     Object item = list.get(1);
                     if (item != null) {
                        text = (String) item;
                        result = text;
                     }
                     text.getClass();
                     // The raw string is wrapped in a StringItem so every marker holds an item
                     // object, not a bare String.
                     result = new Marker(start, end, new StringItem(text), tag);
                     break;
                  }
                  default:
                     // Reached for ordinals beyond 6. If this helper returns normally, result is
                     // still null and the branch returns null.
                     WhenUtils.noBranchMatched();
                     break;
               }
               // Returns the Marker built by the matching type case.
               return result;
            }
            // Wraps one boxed Integer. A null input throws NullPointerException and a non-Integer
            // input throws ClassCastException.
            case 1: {
               input.getClass();
               int intValue = (Integer) input;
               return new IntSetting(intValue);
            }
            // Accepts a String; a null input leaves text null and requireNonNull throws
            // NullPointerException.
            case 2:
               if (input != null) {
                  text = (String) input;
                  result = text;
               }
               // Only the string is kept; result is assigned but not returned here.
               return new VerbatimItem(Objects.requireNonNull(text));
            // Same as case 2 but wraps the string in a UrlItem.
            case 3:
               if (input != null) {
                  text = (String) input;
                  result = text;
               }
               return new UrlItem(Objects.requireNonNull(text));
            // Expects a list of nine slots, in order: align, direction, line height, indent,
            // platform settings, line-height spec, line break, hyphens and motion.
            case 4: {
               input.getClass();
               List list = (List) input;
               Object alignValue = list.get(0);
               NonNullValueSaver alignSaver = Savers.ALIGN;
               Boolean falseMarker = Boolean.FALSE;
               Equality.areEqual(alignValue, falseMarker);
               // Only null is treated as absent for this slot, and null fails at the getClass
               // below. Any other value, Boolean.FALSE included, is handed to the ALIGN restorer.
               AlignMode alignMode = alignValue != null ? (AlignMode) alignSaver.restore.invoke(alignValue) : null;
               alignMode.getClass();
               // Only the int code is kept; the wrapper object serves just to carry it through the
               // restorer.
               int align = alignMode.value;
               Object directionValue = list.get(1);
               NonNullValueSaver directionSaver = Savers.DIRECTION;
               Equality.areEqual(directionValue, falseMarker);
               // Direction is required under the same null-only rule as align.
               DirectionMode directionMode = directionValue != null ? (DirectionMode) directionSaver.restore.invoke(directionValue) : null;
               directionMode.getClass();
               int direction = directionMode.value;
               Object lineHeightValue = list.get(2);
               TextSizeType[] sizeTypes = TextSize.TYPES;
               NonNullValueSaver textSizeSaver = Savers.TEXT_SIZE;
               Equality.areEqual(lineHeightValue, falseMarker);
               // The line height comes back as a TextSize, and only its packed long is passed on.
               TextSize lineHeightSize = lineHeightValue != null ? (TextSize) textSizeSaver.restore.invoke(lineHeightValue) : null;
               lineHeightSize.getClass();
               long lineHeight = lineHeightSize.packedValue;
               Object indentValue = list.get(3);
               IndentSpec noIndent = IndentSpec.NONE;
               ValueSaver indentSaver = Savers.INDENT;
               // Indent is optional: FALSE or null gives a null indent, and any other value goes
               // through the INDENT restorer.
               IndentSpec indent = Equality.areEqual(indentValue, falseMarker) || indentValue == null ? null : (IndentSpec) ((Function) indentSaver.restore).invoke(indentValue);
               Object platformValue = list.get(4);
               ValueSaver platformSaver = PlatformSavers.PLATFORM_PARAGRAPH;
               // Platform-specific paragraph settings are optional and come from the platform
               // saver set, not the common one.
               PlatformParagraph platformParagraph = Equality.areEqual(platformValue, falseMarker) || platformValue == null ? null : (PlatformParagraph) ((Function) platformSaver.restore).invoke(platformValue);
               Object lineHeightSpecValue = list.get(5);
               LineHeightSpec defaultLineHeight = LineHeightSpec.DEFAULT;
               ValueSaver lineHeightSpecSaver = Savers.LINE_HEIGHT;
               // The line-height spec in slot 5 is optional and separate from the required line
               // height in slot 2.
               LineHeightSpec lineHeightSpec = Equality.areEqual(lineHeightSpecValue, falseMarker) || lineHeightSpecValue == null ? null : (LineHeightSpec) ((Function) lineHeightSpecSaver.restore).invoke(lineHeightSpecValue);
               Object lineBreakValue = list.get(6);
               ValueSaver lineBreakSaver = PlatformSavers.LINE_BREAK;
               // Written like an optional slot, but the getClass that follows rejects the null
               // that FALSE or null produces, so a line-break mode is required.
               LineBreakMode lineBreakMode = Equality.areEqual(lineBreakValue, falseMarker) || lineBreakValue == null ? null : (LineBreakMode) ((Function) lineBreakSaver.restore).invoke(lineBreakValue);
               lineBreakMode.getClass();
               int lineBreak = lineBreakMode.value;
               Object hyphensValue = list.get(7);
               NonNullValueSaver hyphensSaver = Savers.HYPHENS;
               Equality.areEqual(hyphensValue, falseMarker);
               // Hyphens are required, and any non-null value goes to the HYPHENS restorer.
               HyphenMode hyphenMode = hyphensValue != null ? (HyphenMode) hyphensSaver.restore.invoke(hyphensValue) : null;
               hyphenMode.getClass();
               int hyphens = hyphenMode.value;
               Object motionValue = list.get(8);
               ValueSaver motionSaver = PlatformSavers.MOTION;
               // Motion is optional; when slot 8 is FALSE or null, motion stays at its initial
               // null.
               if (!Equality.areEqual(motionValue, falseMarker) && motionValue != null) {
                  motion = (MotionMode) ((Function) motionSaver.restore).invoke(motionValue);
                  result = motion;
               }
               // Arguments follow constructor order, not slot order: the three optional objects
               // sit between the line height and the line-break code.
               return new ParagraphAttributes(align, direction, lineHeight, indent, platformParagraph, lineHeightSpec, lineBreak, hyphens, motion);
            }
            // Expects a list of at least fourteen slots, from colour at 0 to shadow at 13. Slot 5
            // is never read.
            case 5: {
               input.getClass();
               List list = (List) input;
               Object colorInput = list.get(0);
               int colorCode = ColorValue.CODE;
               Boolean falseMarker = Boolean.FALSE;
               Equality.areEqual(colorInput, falseMarker);
               ColorValue colorValue;
               // A false marker stands for an unspecified color
               if (colorInput != null) {
                  if (colorInput.equals(falseMarker)) {
                     long unspecified = ColorValue.UNSPECIFIED;
                     colorValue = new ColorValue(unspecified);
                  } else {
                     // A saved colour must be a boxed Integer, converted to the packed long form
                     // by Colors.fromArgb; any other non-FALSE type throws ClassCastException.
                     long argb = Colors.fromArgb((Integer) colorInput);
                     colorValue = new ColorValue(argb);
                  }
               } else {
                  colorValue = null;
               }
               // A null colour slot throws here, so a colour value or FALSE must always be
               // present.
               colorValue.getClass();
               long color = colorValue.value;
               Object fontSizeValue = list.get(1);
               TextSizeType[] sizeTypes = TextSize.TYPES;
               // The restore function is fetched once and reused for the font size and the letter
               // spacing.
               Function restoreTextSize = Savers.TEXT_SIZE.restore;
               Equality.areEqual(fontSizeValue, falseMarker);
               // The font size is required: a null slot makes the getClass below throw.
               TextSize fontSizeHolder = fontSizeValue != null ? (TextSize) restoreTextSize.invoke(fontSizeValue) : null;
               fontSizeHolder.getClass();
               long fontSize = fontSizeHolder.packedValue;
               Object fontWeightValue = list.get(2);
               FontWeightValue defaultWeight = FontWeightValue.DEFAULT;
               ValueSaver fontWeightSaver = Savers.FONT_WEIGHT;
               // Weight, style and synthesis are all optional and become null for FALSE or null.
               FontWeightValue fontWeight = Equality.areEqual(fontWeightValue, falseMarker) || fontWeightValue == null ? null : (FontWeightValue) ((Function) fontWeightSaver.restore).invoke(fontWeightValue);
               Object fontStyleValue = list.get(3);
               ValueSaver fontStyleSaver = Savers.FONT_STYLE;
               FontStyleValue fontStyle = Equality.areEqual(fontStyleValue, falseMarker) || fontStyleValue == null ? null : (FontStyleValue) ((Function) fontStyleSaver.restore).invoke(fontStyleValue);
               Object fontSynthesisValue = list.get(4);
               ValueSaver fontSynthesisSaver = Savers.FONT_SYNTHESIS;
               FontSynthesisValue fontSynthesis = Equality.areEqual(fontSynthesisValue, falseMarker) || fontSynthesisValue == null ? null : (FontSynthesisValue) ((Function) fontSynthesisSaver.restore).invoke(fontSynthesisValue);
               // Feature settings are read raw as a String with no saver, and a null slot simply
               // passes null on.
               Object featureSettingsValue = list.get(6);
               String featureSettings = featureSettingsValue != null ? (String) featureSettingsValue : null;
               Object letterSpacingValue = list.get(7);
               Equality.areEqual(letterSpacingValue, falseMarker);
               // Letter spacing is required and decoded with the same TextSize restorer as the
               // font size.
               TextSize letterSpacingHolder = letterSpacingValue != null ? (TextSize) restoreTextSize.invoke(letterSpacingValue) : null;
               letterSpacingHolder.getClass();
               long letterSpacing = letterSpacingHolder.packedValue;
               Object baselineShiftValue = list.get(8);
               ValueSaver baselineShiftSaver = Savers.BASELINE_SHIFT;
               // Baseline shift and geometric transform are optional; for example, a FALSE in slot
               // 9 yields a null transform.
               BaselineShiftValue baselineShift = Equality.areEqual(baselineShiftValue, falseMarker) || baselineShiftValue == null ? null : (BaselineShiftValue) ((Function) baselineShiftSaver.restore).invoke(baselineShiftValue);
               Object transformValue = list.get(9);
               ValueSaver transformSaver = Savers.GEOMETRIC_TRANSFORM;
               GeometricTransform transform = Equality.areEqual(transformValue, falseMarker) || transformValue == null ? null : (GeometricTransform) ((Function) transformSaver.restore).invoke(transformValue);
               Object localeListValue = list.get(10);
               LocaleListValue defaultLocales = LocaleListValue.DEFAULT;
               ValueSaver localeListSaver = Savers.LOCALE_LIST;
               // An optional locale list; a null result is passed to the constructor as is.
               LocaleListValue localeList = Equality.areEqual(localeListValue, falseMarker) || localeListValue == null ? null : (LocaleListValue) ((Function) localeListSaver.restore).invoke(localeListValue);
               Object backgroundInput = list.get(11);
               Equality.areEqual(backgroundInput, falseMarker);
               ColorValue backgroundValue;
               // The background follows the colour rules: FALSE gives the unspecified colour, an
               // Integer is converted, and null throws at the getClass below.
               if (backgroundInput != null) {
                  if (backgroundInput.equals(falseMarker)) {
                     long unspecified = ColorValue.UNSPECIFIED;
                     backgroundValue = new ColorValue(unspecified);
                  } else {
                     long argb = Colors.fromArgb((Integer) backgroundInput);
                     backgroundValue = new ColorValue(argb);
                  }
               } else {
                  backgroundValue = null;
               }
               backgroundValue.getClass();
               long background = backgroundValue.value;
               Object decorationValue = list.get(12);
               ValueSaver decorationSaver = Savers.DECORATION;
               // Decoration is optional, using the same FALSE-or-null convention.
               DecorationValue decoration = Equality.areEqual(decorationValue, falseMarker) || decorationValue == null ? null : (DecorationValue) ((Function) decorationSaver.restore).invoke(decorationValue);
               Object shadowValue = list.get(13);
               ShadowValue defaultShadow = ShadowValue.DEFAULT;
               ValueSaver shadowSaver = Savers.SHADOW;
               // Shadow is optional and stays null unless slot 13 holds a saved shadow.
               if (!Equality.areEqual(shadowValue, falseMarker) && shadowValue != null) {
                  shadow = (ShadowValue) ((Function) shadowSaver.restore).invoke(shadowValue);
                  result = shadow;
               }
               // The sixth argument is passed as null, matching the slot that is never read. The
               // final int is passed through unchanged.
               return new SpanAttributes(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow, 49184);
            }
            // Expects a two-slot list: a required Boolean at 0 and a required saved emoji-match
            // mode at 1.
            case 6: {
               input.getClass();
               List list = (List) input;
               Object flagInput = list.get(0);
               Boolean flagHolder;
               if (flagInput != null) {
                  flagHolder = (Boolean) flagInput;
               } else {
                  flagHolder = null;
               }
               // A null flag slot throws; a non-Boolean throws ClassCastException at the cast
               // above.
               flagHolder.getClass();
               boolean flagValue = flagHolder;
               Object emojiMatchValue = list.get(1);
               ValueSaver emojiMatchSaver = PlatformSavers.EMOJI_MATCH;
               // FALSE or null leaves emojiMatch null, and the getClass below then throws, so this
               // slot cannot be omitted.
               if (!Equality.areEqual(emojiMatchValue, Boolean.FALSE) && emojiMatchValue != null) {
                  emojiMatch = (EmojiMatchMode) ((Function) emojiMatchSaver.restore).invoke(emojiMatchValue);
                  result = emojiMatch;
               }
               emojiMatch.getClass();
               int emojiMatchCode = emojiMatch.value;
               // Constructor order is reversed from list order: the emoji code comes first, then
               // the flag.
               return new PlatformParagraph(emojiMatchCode, flagValue);
            }
            // Wraps a required boxed Integer into an EmojiMatchMode.
            case 7: {
               input.getClass();
               int intValue = (Integer) input;
               return new EmojiMatchMode(intValue);
            }
            // Wraps a required boxed Integer into a LineBreakMode.
            case 8: {
               input.getClass();
               int intValue = (Integer) input;
               return new LineBreakMode(intValue);
            }
            // Expects a two-slot list: a saved linearity mode at 0 and a Boolean flag at 1, and
            // both are required.
            case 9: {
               input.getClass();
               List list = (List) input;
               Object linearityValue = list.get(0);
               ValueSaver linearitySaver = PlatformSavers.LINEARITY;
               LinearityMode linearityMode = Equality.areEqual(linearityValue, Boolean.FALSE) || linearityValue == null ? null : (LinearityMode) ((Function) linearitySaver.restore).invoke(linearityValue);
               // FALSE or null in slot 0 produces null, which is rejected here.
               linearityMode.getClass();
               int linearity = linearityMode.value;
               Object flagInput = list.get(1);
               if (flagInput != null) {
                  flag = (Boolean) flagInput;
                  result = flag;
               }
               // The flag is assigned to result only when present, so checking result rejects a
               // missing flag.
               result.getClass();
               return new MotionMode(linearity, flag);
            }
            // Wraps a required boxed Integer into a LinearityMode.
            case 10: {
               input.getClass();
               int intValue = (Integer) input;
               return new LinearityMode(intValue);
            }
            // There is no explicit null check, but unboxing a null Integer still throws
            // NullPointerException.
            case 11: {
               int intValue = (Integer) input;
               return new Index(intValue);
            }
            // Null counts as not in state 2, so the branch returns true. For example, state 2
            // gives false, while state 0 or a null status gives true.
            case 12: {
               Status status = (Status) input;
               return !(status == null ? false : status.state == 2);
            }
            // Stores the shared Unit under Scope.KEY on the visitor and returns Unit; the
            // PROPERTIES array read has no effect on the result.
            case 13: {
               Visitor visitor = (Visitor) input;
               PropertyRef[] properties = VisitorKt.PROPERTIES;
               visitor.set(Scope.KEY, unit);
               return unit;
            }
            // Converts an Offset whose packed long holds two floats, x in the high 32 bits and y
            // in the low 32 bits, into a Point. The mask clears the sign bit of each half before
            // the comparison, so values differing only in those bits are treated alike.
            case 14: {
               Offset offset = (Offset) input;
               long packed = offset.packedValue;
               // An unspecified offset maps to Empty.VALUE
               return (0x7fffffff7fffffffL & packed) != 9205357640488583168L
                     ? new Point(Float.intBitsToFloat((int) (packed >> 32)),
                     Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL))) : Empty.VALUE;
            }
            // Inverse of case 14: packs a Point's x and y float bits into one long and wraps it in
            // an Offset.
            case 15: {
               Point point = (Point) input;
               float x = point.x;
               float y = point.y;
               // For example, x = 1.0f (0x3F800000) and y = 2.0f (0x40000000) give
               // 0x3F80000040000000. The low mask matters for negative y such as -1.0f
               // (0xBF800000), whose sign-extended long would otherwise fill the high half with
               // ones.
               long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
               return new Offset(packed);
            }
            // Unboxes a required Long into a LongHolder; a null input throws on unboxing.
            case 16: {
               long longValue = (Long) input;
               return new LongHolder(longValue);
            }
            // Reports only whether the input is null, returning Boolean.TRUE for null and
            // Boolean.FALSE otherwise.
            case 17:
               return input == null;
            // Builds a quoted display string for an expression; a null expression throws at
            // getClass.
            case 18: {
               Expression expression = (Expression) input;
               expression.getClass();
               Classifier classifier = expression.classifier();
               // When the classifier is a Spec, its display name is quoted, for example 'Name';
               // otherwise the expression's own toString is quoted.
               return classifier instanceof Spec ? "'" + ((Spec) classifier).displayName() + "'" : "'" + expression + "'";
            }
            // Resolves a spec through ResultHelpers. A failed lookup is replaced by a default
            // resolver for interfaces only, and for other classes the branch returns null through
            // result.
            case 19: {
               Spec spec = (Spec) input;
               spec.getClass();
               Resolved resolved = ResultHelpers.resolve(spec);
               // Only an unresolved spec reaches the interface test; a successful lookup is
               // returned as is.
               if (resolved == null) {
                  if (!Reflection.javaClassOf(spec).isInterface()) {
                     return result;
                  }
                  resolved = new DefaultValueResolver(spec);
               }
               result = resolved;
               return result;
            }
            // Same resolution as case 19, but a found resolver is returned wrapped by
            // Lists.nullableOf, and a missing one returns null.
            case 20: {
               Spec spec = (Spec) input;
               spec.getClass();
               Resolved resolved = ResultHelpers.resolve(spec);
               if (resolved == null) {
                  if (Reflection.javaClassOf(spec).isInterface()) {
                     resolved = new DefaultValueResolver(spec);
                  } else {
                     resolved = null;
                  }
               }
               // The wrapping happens only for a non-null resolver, so callers get either a
               // wrapped value or null, never a wrapped null.
               return resolved != null ? Lists.nullableOf(resolved) : result;
            }
            // Ignores its input apart from the cast and always returns Unit; the EMPTY read has no
            // effect on the result.
            case 21: {
               LambdaReceiver receiver = (LambdaReceiver) input;
               StationQuery2 emptyLambda = Lambdas.EMPTY;
               return unit;
            }
            // Renders a pair as a tag around content; for example, ("b", "hi") gives "<b>hi</b>".
            // Non-String parts are converted with their toString.
            case 22: {
               Pair pair = (Pair) input;
               pair.getClass();
               Object tag = pair.first;
               Object content = pair.second;
               return "<" + tag + ">" + content + "</" + tag + ">";
            }
            // Records a source-position label for the input object, then always returns Unit; a
            // null input throws before any work.
            case 23: {
               input.getClass();
               Config config = Config.INSTANCE;
               // Both switches must be on; otherwise the branch returns at once and nothing is
               // cached.
               if (config.isEnabled() && config.isCallSiteCaptureEnabled()) {
                  // Label with the first caller outside framework and runtime packages
                  try {
                     // The new Throwable captures the current stack, with the innermost frame
                     // first.
                     StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                     stackTrace.getClass();
                     int length = stackTrace.length;
                     int index = 0;
                     StackTraceElement element;
                     // Scans outward and stops at the first frame whose class name starts with
                     // none of the listed prefixes. If every frame matches, element ends null and
                     // no label is built.
                     while (true) {
                        if (index >= length) {
                           element = null;
                           break;
                        }
                        element = stackTrace[index];
                        String className = element.getClassName();
                        className.getClass();
                        if (!className.startsWith("kotlin.") && !className.startsWith("kotlinx.")
                              && !className.startsWith("androidx.") && !className.startsWith("java.")
                              && !className.startsWith("jdk.") && !className.startsWith("android.")
                              && !className.startsWith("com.skydoves.compose.stability.runtime.")) {
                           break;
                        }
                        index++;
                     }
                     if (element != null) {
                        String fileName = element.getFileName();
                        int lineNumber = element.getLineNumber();
                        if (fileName != null && lineNumber > 0) {
                           result = element.getMethodName() + " (" + fileName + ":" + lineNumber + ")";
                        } else {
                           result = element.getMethodName();
                        }
                     }
                  } catch (Throwable e) {}
                  // Any exception during stack inspection is swallowed and leaves result null, so
                  // a failed capture simply stores nothing.
                  if (result != null) {
                     Cache.LABELS.put(input, result);
                  }
               }
               return unit;
            }
            // Loads only stations with a nonzero featured value, ordered by that value and then by
            // case-insensitive title.
            case 24: {
               SupportDatabase database = (SupportDatabase) input;
               database.getClass();
               // For example, featured values 2, 0 and 1 yield the rows with 1 then 2; the 0 row
               // is excluded. Stations sharing a featured value are sorted by title.
               SqliteCursor _result = database.prepare("SELECT * FROM station WHERE featured != 0 ORDER BY featured, title COLLATE NOCASE");
               ArrayList _collectionItem;
               try {
                  int _cursorIndexOfStationId = ComposeUtils.columnIndexOf(_result, "stationId");
                  int _cursorIndexOfSource = ComposeUtils.columnIndexOf(_result, "source");
                  int _cursorIndexOfTag = ComposeUtils.columnIndexOf(_result, "tag");
                  int _cursorIndexOfThumbnailUri = ComposeUtils.columnIndexOf(_result, "thumbnailUri");
                  int _cursorIndexOfAlbumArtUri = ComposeUtils.columnIndexOf(_result, "albumArtUri");
                  int _cursorIndexOfMoreInfoUri = ComposeUtils.columnIndexOf(_result, "moreInfoUri");
                  int _cursorIndexOfTitle = ComposeUtils.columnIndexOf(_result, "title");
                  int _cursorIndexOfSubtitle = ComposeUtils.columnIndexOf(_result, "subtitle");
                  int _cursorIndexOfDescription = ComposeUtils.columnIndexOf(_result, "description");
                  int _cursorIndexOfFeatured = ComposeUtils.columnIndexOf(_result, "featured");
                  int _cursorIndexOfDj = ComposeUtils.columnIndexOf(_result, "dj");
                  int _cursorIndexOfTwitter = ComposeUtils.columnIndexOf(_result, "twitter");
                  int _cursorIndexOfListeners = ComposeUtils.columnIndexOf(_result, "listeners");
                  int _cursorIndexOfColorPrimary = ComposeUtils.columnIndexOf(_result, "colorPrimary");
                  int _cursorIndexOfColorText1 = ComposeUtils.columnIndexOf(_result, "colorText1");
                  int _cursorIndexOfColorText2 = ComposeUtils.columnIndexOf(_result, "colorText2");
                  int _cursorIndexOfIsOnAir = ComposeUtils.columnIndexOf(_result, "isOnAir");
                  int _cursorIndexOfIsFavorite = ComposeUtils.columnIndexOf(_result, "isFavorite");
                  int _cursorIndexOfSelectedStreamId = ComposeUtils.columnIndexOf(_result, "selectedStreamId");
                  int _cursorIndexOfLastPlayTime = ComposeUtils.columnIndexOf(_result, "lastPlayTime");
                  // The list is built only after every column index resolves, so a missing column
                  // fails before any row is read.
                  _collectionItem = new ArrayList();
                  while (_result.step()) {
                     String stationIdTmp = _result.getText(_cursorIndexOfStationId);
                     String sourceTmp = _result.getText(_cursorIndexOfSource);
                     String tagTmp = _result.getText(_cursorIndexOfTag);
                     String thumbnailUriTmp = _result.getText(_cursorIndexOfThumbnailUri);
                     String albumArtUriTmp = _result.getText(_cursorIndexOfAlbumArtUri);
                     String moreInfoUriTmp = _result.getText(_cursorIndexOfMoreInfoUri);
                     String titleTmp = _result.getText(_cursorIndexOfTitle);
                     String subtitleTmp = _result.getText(_cursorIndexOfSubtitle);
                     String descriptionTmp = _result.getText(_cursorIndexOfDescription);
                     int featuredTmp = (int) _result.getLong(_cursorIndexOfFeatured);
                     String djTmp = _result.getText(_cursorIndexOfDj);
                     String twitterTmp = _result.getText(_cursorIndexOfTwitter);
                     long listenersTmp = _result.getLong(_cursorIndexOfListeners);
                     int colorPrimaryTmp = (int) _result.getLong(_cursorIndexOfColorPrimary);
                     int colorText1Tmp = (int) _result.getLong(_cursorIndexOfColorText1);
                     int colorText2Tmp = (int) _result.getLong(_cursorIndexOfColorText2);
                     // The short form behaves like the if/else blocks in the private loaders:
                     // nonzero is true.
                     boolean isOnAirTmp = (int) _result.getLong(_cursorIndexOfIsOnAir) != 0;
                     boolean isFavoriteTmp = (int) _result.getLong(_cursorIndexOfIsFavorite) != 0;
                     String selectedStreamIdTmp = _result.getText(_cursorIndexOfSelectedStreamId);
                     // A NULL play time column becomes a null Long, and the converter's null
                     // result triggers the exception below.
                     Instant lastPlayTimeTmp = TimeConverter.toInstant(_result.isNull(_cursorIndexOfLastPlayTime) ? null : Long.valueOf(_result.getLong(_cursorIndexOfLastPlayTime)));
                     if (lastPlayTimeTmp == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                     }
                     _collectionItem.add(new StationRecord(stationIdTmp, sourceTmp, tagTmp, thumbnailUriTmp, albumArtUriTmp, moreInfoUriTmp, titleTmp, subtitleTmp, descriptionTmp, featuredTmp, djTmp, twitterTmp, listenersTmp, colorPrimaryTmp, colorText1Tmp, colorText2Tmp, isOnAirTmp,
                           isFavoriteTmp, selectedStreamIdTmp, lastPlayTimeTmp));
                  }
               } finally {
                  // Closes the cursor whether the loop finishes or a row throws.
                  _result.close();
               }
               return _collectionItem;
            }
            // Loads favourites sorted by case-insensitive title.
            case 25: {
               SupportDatabase database = (SupportDatabase) input;
               database.getClass();
               // Matches only rows storing exactly 1. A row storing 2 would be read as favourite
               // by the loaders, yet this query does not select it.
               SqliteCursor _result = database.prepare("SELECT * FROM station WHERE isFavorite = 1 ORDER BY title COLLATE NOCASE");
               ArrayList _collectionItem;
               try {
                  int _cursorIndexOfStationId = ComposeUtils.columnIndexOf(_result, "stationId");
                  int _cursorIndexOfSource = ComposeUtils.columnIndexOf(_result, "source");
                  int _cursorIndexOfTag = ComposeUtils.columnIndexOf(_result, "tag");
                  int _cursorIndexOfThumbnailUri = ComposeUtils.columnIndexOf(_result, "thumbnailUri");
                  int _cursorIndexOfAlbumArtUri = ComposeUtils.columnIndexOf(_result, "albumArtUri");
                  int _cursorIndexOfMoreInfoUri = ComposeUtils.columnIndexOf(_result, "moreInfoUri");
                  int _cursorIndexOfTitle = ComposeUtils.columnIndexOf(_result, "title");
                  int _cursorIndexOfSubtitle = ComposeUtils.columnIndexOf(_result, "subtitle");
                  int _cursorIndexOfDescription = ComposeUtils.columnIndexOf(_result, "description");
                  int _cursorIndexOfFeatured = ComposeUtils.columnIndexOf(_result, "featured");
                  int _cursorIndexOfDj = ComposeUtils.columnIndexOf(_result, "dj");
                  int _cursorIndexOfTwitter = ComposeUtils.columnIndexOf(_result, "twitter");
                  int _cursorIndexOfListeners = ComposeUtils.columnIndexOf(_result, "listeners");
                  int _cursorIndexOfColorPrimary = ComposeUtils.columnIndexOf(_result, "colorPrimary");
                  int _cursorIndexOfColorText1 = ComposeUtils.columnIndexOf(_result, "colorText1");
                  int _cursorIndexOfColorText2 = ComposeUtils.columnIndexOf(_result, "colorText2");
                  int _cursorIndexOfIsOnAir = ComposeUtils.columnIndexOf(_result, "isOnAir");
                  int _cursorIndexOfIsFavorite = ComposeUtils.columnIndexOf(_result, "isFavorite");
                  int _cursorIndexOfSelectedStreamId = ComposeUtils.columnIndexOf(_result, "selectedStreamId");
                  int _cursorIndexOfLastPlayTime = ComposeUtils.columnIndexOf(_result, "lastPlayTime");
                  _collectionItem = new ArrayList();
                  while (_result.step()) {
                     String stationIdTmp = _result.getText(_cursorIndexOfStationId);
                     String sourceTmp = _result.getText(_cursorIndexOfSource);
                     String tagTmp = _result.getText(_cursorIndexOfTag);
                     String thumbnailUriTmp = _result.getText(_cursorIndexOfThumbnailUri);
                     String albumArtUriTmp = _result.getText(_cursorIndexOfAlbumArtUri);
                     String moreInfoUriTmp = _result.getText(_cursorIndexOfMoreInfoUri);
                     String titleTmp = _result.getText(_cursorIndexOfTitle);
                     String subtitleTmp = _result.getText(_cursorIndexOfSubtitle);
                     String descriptionTmp = _result.getText(_cursorIndexOfDescription);
                     int featuredTmp = (int) _result.getLong(_cursorIndexOfFeatured);
                     String djTmp = _result.getText(_cursorIndexOfDj);
                     String twitterTmp = _result.getText(_cursorIndexOfTwitter);
                     long listenersTmp = _result.getLong(_cursorIndexOfListeners);
                     int colorPrimaryTmp = (int) _result.getLong(_cursorIndexOfColorPrimary);
                     int colorText1Tmp = (int) _result.getLong(_cursorIndexOfColorText1);
                     int colorText2Tmp = (int) _result.getLong(_cursorIndexOfColorText2);
                     boolean isOnAirTmp = (int) _result.getLong(_cursorIndexOfIsOnAir) != 0;
                     // Reads the flag with the nonzero rule, so every returned row has
                     // isFavoriteTmp true.
                     boolean isFavoriteTmp = (int) _result.getLong(_cursorIndexOfIsFavorite) != 0;
                     String selectedStreamIdTmp = _result.getText(_cursorIndexOfSelectedStreamId);
                     Instant lastPlayTimeTmp = TimeConverter.toInstant(_result.isNull(_cursorIndexOfLastPlayTime) ? null : Long.valueOf(_result.getLong(_cursorIndexOfLastPlayTime)));
                     if (lastPlayTimeTmp == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                     }
                     // Same positional argument order as every other StationRecord construction
                     // here.
                     _collectionItem.add(new StationRecord(stationIdTmp, sourceTmp, tagTmp, thumbnailUriTmp, albumArtUriTmp, moreInfoUriTmp, titleTmp, subtitleTmp, descriptionTmp, featuredTmp, djTmp, twitterTmp, listenersTmp, colorPrimaryTmp, colorText1Tmp, colorText2Tmp, isOnAirTmp,
                           isFavoriteTmp, selectedStreamIdTmp, lastPlayTimeTmp));
                  }
               } finally {
                  _result.close();
               }
               return _collectionItem;
            }
            case 26:
               // Delegates to the top-ten listeners query.
               return loadTopListeners(input);
            case 27:
               // Delegates to the full list sorted by title.
               return loadStationsByTitle(input);
            case 28:
               // Delegates to the unsorted full list.
               return loadAllStations(input);
            // Catches every id other than 0 to 28 and returns the station row count as an Integer.
            default: {
               SupportDatabase database = (SupportDatabase) input;
               database.getClass();
               SqliteCursor _result = database.prepare("SELECT COUNT(*) FROM station");
               int count;
               try {
                  // COUNT(*) returns one row, so its first column is read. If step ever reports no
                  // row, the fallback is 0.
                  count = _result.step() ? (int) _result.getLong(0) : emptyCount;
               } finally {
                  // The cursor is closed before the count is returned, even when step or getLong
                  // throws.
                  _result.close();
               }
               return count;
            }
         }
      } catch (Throwable thrown) {
         // Every Throwable from any branch, checked or not, leaves invoke unchanged and unwrapped,
         // so callers see the original exception type.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sets the branch selector the same way as the one-argument constructor.
    */
   public StationQuery2(StationDao dao, int id) {
      this.id = id;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no runtime check occurs and the original
      // Throwable is thrown as is. The declared return type only lets callers write throw at the
      // call site.
      throw (T) thrown;
   }
}

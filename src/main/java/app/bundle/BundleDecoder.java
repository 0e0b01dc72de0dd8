/*
 * Uses one integer kind to give a single object several unrelated callback roles. apply reads
 * values out of databases and cursors, fromBundle rebuilds player value objects from Android
 * Bundles, createExtractors builds one-element extractor arrays, and invoke calls a player
 * listener. accept, evaluate and release ignore kind, and the two-argument createExtractors only
 * forwards to the no-argument one. No method keeps state beyond the final kind, so the same
 * instance gives the same behaviour on every call. A kind that a method's switch does not name
 * always takes that method's default branch.
 */
package app.bundle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import androidx.arch.core.util.Function;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

import drm.DrmEventDispatcher;

import eventstore.SqlEventStore;

import extractor.FragmentedMp4MediaExtractor;
import extractor.Kind24Extractor;
import extractor.Kind27Extractor;
import extractor.Kind28Extractor;
import extractor.MediaExtractor;
import extractor.MediaExtractorFactory;
import extractor.OtherKindsExtractor;

import player.AdPlaybackInfo;
import player.Bundled;
import player.BundledUtil;
import player.DeviceDetails;
import player.IntFlags;
import player.MediaDetails;
import player.MediaEntry;
import player.PlaybackError;
import player.PlayerCommands;
import player.PlayerListener;
import player.PlayerPosition;
import player.RatingValue;
import player.StarRatingValue;
import player.ThumbRatingValue;
import player.TimelinePeriod;
import player.TrackList;

import sqlite.SupportDatabase;

/**
 * One class implements many single-method interfaces. The kind field picks the behaviour inside
 * each method, and the DECODER_ constants share one instance per kind.
 */
public final class BundleDecoder implements Function<Object, Object>, SqlEventStore.Function, Bundled.Creator, ListenerSet.Event<Object>, Consumer<Object>, DrmSessionManager.DrmSessionReference, MediaExtractorFactory, Id3Decoder.FramePredicate {
    /**
     * Because kind is final and set here, each constant behaves the same for its whole life. That
     * lets every caller that needs this role reuse one object instead of building a new one.
     */
    public static final BundleDecoder DECODER_0 = new BundleDecoder(0);
    public static final BundleDecoder DECODER_1 = new BundleDecoder(1);
    public static final BundleDecoder DECODER_2 = new BundleDecoder(2);
    public static final BundleDecoder DECODER_4 = new BundleDecoder(4);
    public static final BundleDecoder DECODER_5 = new BundleDecoder(5);
    public static final BundleDecoder DECODER_6 = new BundleDecoder(6);
    public static final BundleDecoder DECODER_7 = new BundleDecoder(7);
    public static final BundleDecoder DECODER_8 = new BundleDecoder(8);
    public static final BundleDecoder DECODER_9 = new BundleDecoder(9);
    public static final BundleDecoder DECODER_10 = new BundleDecoder(10);
    public static final BundleDecoder DECODER_11 = new BundleDecoder(11);
    public static final BundleDecoder DECODER_12 = new BundleDecoder(12);
    public static final BundleDecoder DECODER_13 = new BundleDecoder(13);
    public static final BundleDecoder DECODER_14 = new BundleDecoder(14);
    public static final BundleDecoder DECODER_15 = new BundleDecoder(15);
    public static final BundleDecoder DECODER_17 = new BundleDecoder(17);
    public static final BundleDecoder DECODER_18 = new BundleDecoder(18);
    public static final BundleDecoder DECODER_19 = new BundleDecoder(19);
    public static final BundleDecoder DECODER_20 = new BundleDecoder(20);
    public static final BundleDecoder DECODER_23 = new BundleDecoder(23);
    public static final BundleDecoder DECODER_24 = new BundleDecoder(24);
    public static final BundleDecoder DECODER_25 = new BundleDecoder(25);
    public static final BundleDecoder DECODER_27 = new BundleDecoder(27);
    public static final BundleDecoder DECODER_28 = new BundleDecoder(28);
    public static final BundleDecoder DECODER_29 = new BundleDecoder(29);
    /**
     * Nothing checks this value against the cases, so an unexpected kind is never rejected. It
     * just reaches the default branch of apply, createExtractors, fromBundle and invoke.
     */
    public final int kind;

    /**
     * The constructor is public and takes any int, so instances with kinds outside the DECODER_
     * constants can still be created.
     */
    public BundleDecoder(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts input to the type its kind expects, so passing a different type throws
     * ClassCastException. Kinds 0 to 2 expect a SupportDatabase, kind 4 an SQLiteDatabase, kind 5
     * a Throwable, and kinds 6, 7 and every other kind a Cursor.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            // Kinds 0, 1 and 2 each forward to one SupportDatabase accessor, and its result is
            // returned without change.
            case 0: {
                return ((SupportDatabase) input).kind0Value();
            }
            case 1: {
                return ((SupportDatabase) input).kind1Value();
            }
            case 2: {
                return ((SupportDatabase) input).kind2Value();
            }
            case 4: {
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The join keeps only contexts that have at least one event, and distinct returns
                // each such context once even when it has many events.
                Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                // The query has no ? placeholders, so the argument array is empty. The cursor goes
                // to SqlEventStore.tryWithCursor together with CONTEXT_READER, and whatever that
                // returns becomes apply's result.
                return SqlEventStore.tryWithCursor(cursor, SqlEventStore.CONTEXT_READER);
            }
            case 5: {
                // The Throwable is never rethrown as is. It only becomes the cause, and the
                // message stays the same whatever the cause says.
                Throwable ex = (Throwable) input;
                // This kind always throws and wraps the cause, so a timeout surfaces as a
                // SynchronizationException rather than as a return value.
                throw new SynchronizationException("Timed out while trying to open db.", ex);
            }
            case 6: {
                Cursor cursor = (Cursor) input;
                // Returns true when the cursor holds at least one row, without moving the cursor.
                return cursor.getCount() > 0;
            }
            case 7: {
                // Each call moves the cursor forward one row and reports whether a row was there,
                // boxed as a Boolean because apply returns Object. If called again and again, it
                // walks the cursor until it returns false.
                return Boolean.valueOf(((Cursor) input).moveToNext());
            }
            // Any kind not named above reaches this branch and must be given a Cursor, including
            // kinds such as 9 or 24 that other methods use.
            default: {
                Cursor cursor = (Cursor) input;
                // Reads column 0 of the next row. An empty or exhausted cursor yields null instead
                // of throwing.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    /**
     * The body is empty for every kind, so release can be called any number of times with no
     * effect.
     */
    @Override
    public final void release() {
    }

    /**
     * Every instance, whatever its kind, casts the argument to DrmEventDispatcher and calls
     * sendEvent exactly once.
     */
    @Override
    public final void accept(Object dispatcher) {
        ((DrmEventDispatcher) dispatcher).sendEvent();
    }

    /**
     * The frame id arrives as up to four separate character codes. For example, version 2 with
     * 'C','O','M',0 passes because majorVersion == 2 short-circuits the id3 test, while version 3
     * with 'C','O','M','X' fails.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Accepts only COMM and MLLT frames. When majorVersion is 2, whose frame ids have three
        // characters, the fourth id is not checked.
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }

    /**
     * The extractor instances are also created fresh, so two calls never hand back the same
     * extractor object.
     */
    @Override
    public final MediaExtractor[] createExtractors() {
        // Each call builds a new one-element array. Kinds 24, 26, 27 and 28 have their own
        // element, and every other kind gets an OtherKindsExtractor.
        switch (kind) {
            case 24: {
                return new MediaExtractor[] { new Kind24Extractor() };
            }
            case 26: {
                return new MediaExtractor[] { new FragmentedMp4MediaExtractor(0, null, null, Collections.emptyList()) };
            }
            case 27: {
                return new MediaExtractor[] { new Kind27Extractor() };
            }
            case 28: {
                return new MediaExtractor[] { new Kind28Extractor() };
            }
            default: {
                // This branch covers every kind without its own case, for example 0 or 9, and each
                // gets a new OtherKindsExtractor.
                return new MediaExtractor[] { new OtherKindsExtractor() };
            }
        }
    }

    /**
     * Each case reads keys built by the target class's own keyForField, so a bundle only decodes
     * if it was written with the same keys. Kinds 13, 18 and 19 can throw from
     * Assertions.checkArgument, and then no object is returned.
     */
    @Override
    public final Bundled fromBundle(Bundle bundle) {
        switch (kind) {
            case 9: {
                // All three ints read as 0 when their key is missing.
                return new DeviceDetails(bundle.getInt(DeviceDetails.keyForField(0), 0), bundle.getInt(DeviceDetails.keyForField(1), 0), bundle.getInt(DeviceDetails.keyForField(2), 0));
            }
            case 13: {
                // All values go into the builder first. ClippingProperties is built only after
                // both range checks have passed.
                MediaEntry.ClippingConfiguration.Builder builder = new MediaEntry.ClippingConfiguration.Builder();
                // Start must be non-negative, defaulting to 0. End defaults to Long.MIN_VALUE,
                // which is the only negative end that passes its check.
                long startPositionMs = bundle.getLong(MediaEntry.ClippingConfiguration.keyForField(0), 0);
                // For example, a stored start of -1 throws here, before the end value is even
                // read.
                Assertions.checkArgument(startPositionMs >= 0);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(MediaEntry.ClippingConfiguration.keyForField(1), Long.MIN_VALUE);
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
                builder.endPositionMs = endPositionMs;
                // Each of the three flags reads as false when its key is missing.
                builder.relativeToLiveWindow = bundle.getBoolean(MediaEntry.ClippingConfiguration.keyForField(2), false);
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaEntry.ClippingConfiguration.keyForField(3), false);
                builder.startsAtKeyFrame = bundle.getBoolean(MediaEntry.ClippingConfiguration.keyForField(4), false);
                return new MediaEntry.ClippingProperties(builder);
            }
            case 14: {
                // getCharSequence, getParcelable and getBundle return null for a missing key, so
                // the matching builder fields end up null.
                MediaDetails.Builder builder = new MediaDetails.Builder();
                builder.title = bundle.getCharSequence(MediaDetails.keyForField(0));
                builder.artist = bundle.getCharSequence(MediaDetails.keyForField(1));
                builder.albumTitle = bundle.getCharSequence(MediaDetails.keyForField(2));
                builder.albumArtist = bundle.getCharSequence(MediaDetails.keyForField(3));
                builder.displayTitle = bundle.getCharSequence(MediaDetails.keyForField(4));
                builder.subtitle = bundle.getCharSequence(MediaDetails.keyForField(5));
                builder.description = bundle.getCharSequence(MediaDetails.keyForField(6));
                builder.mediaUri = bundle.getParcelable(MediaDetails.keyForField(7));
                // The data and its type are read before either is stored, and the type is kept
                // even when the data is null.
                byte[] artworkData = bundle.getByteArray(MediaDetails.keyForField(10));
                // The type stays null when its key is absent, rather than defaulting to 0.
                Integer artworkDataType = bundle.containsKey(MediaDetails.keyForField(29)) ? bundle.getInt(MediaDetails.keyForField(29)) : null;
                // Cloning keeps the builder from sharing the byte array held by the bundle.
                builder.artworkData = artworkData != null ? artworkData.clone() : null;
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = bundle.getParcelable(MediaDetails.keyForField(11));
                builder.writer = bundle.getCharSequence(MediaDetails.keyForField(22));
                builder.composer = bundle.getCharSequence(MediaDetails.keyForField(23));
                builder.conductor = bundle.getCharSequence(MediaDetails.keyForField(24));
                builder.genre = bundle.getCharSequence(MediaDetails.keyForField(27));
                builder.compilation = bundle.getCharSequence(MediaDetails.keyForField(28));
                builder.station = bundle.getCharSequence(MediaDetails.keyForField(30));
                builder.extras = bundle.getBundle(MediaDetails.keyForField(1000));
                // Optional fields are set only when their key exists, so absent keys keep the
                // builder's own defaults. A key that maps to a null bundle is skipped as well.
                if (bundle.containsKey(MediaDetails.keyForField(8))) {
                    Bundle ratingBundle = bundle.getBundle(MediaDetails.keyForField(8));
                    if (ratingBundle != null) {
                        // The nested bundle is decoded by RatingValue.CREATOR and cast to
                        // RatingValue. If that creator throws, the exception leaves fromBundle and
                        // no MediaDetails is built.
                        builder.userRating = (RatingValue) RatingValue.CREATOR.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(MediaDetails.keyForField(9))) {
                    Bundle ratingBundle = bundle.getBundle(MediaDetails.keyForField(9));
                    if (ratingBundle != null) {
                        builder.overallRating = (RatingValue) RatingValue.CREATOR.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(MediaDetails.keyForField(12))) {
                    // The containsKey guard matters because getInt alone returns 0 for a missing
                    // key, which could not be told apart from a stored 0. For example, an absent
                    // track number keeps the builder's default instead of becoming 0.
                    builder.trackNumber = bundle.getInt(MediaDetails.keyForField(12));
                }
                if (bundle.containsKey(MediaDetails.keyForField(13))) {
                    builder.totalTrackCount = bundle.getInt(MediaDetails.keyForField(13));
                }
                if (bundle.containsKey(MediaDetails.keyForField(14))) {
                    builder.folderType = bundle.getInt(MediaDetails.keyForField(14));
                }
                if (bundle.containsKey(MediaDetails.keyForField(15))) {
                    // The same guard applies to the boolean: without it, a missing key would read
                    // as false rather than leave the builder's value alone.
                    builder.isPlayable = bundle.getBoolean(MediaDetails.keyForField(15));
                }
                if (bundle.containsKey(MediaDetails.keyForField(16))) {
                    builder.recordingYear = bundle.getInt(MediaDetails.keyForField(16));
                }
                if (bundle.containsKey(MediaDetails.keyForField(17))) {
                    builder.recordingMonth = bundle.getInt(MediaDetails.keyForField(17));
                }
                if (bundle.containsKey(MediaDetails.keyForField(18))) {
                    builder.recordingDay = bundle.getInt(MediaDetails.keyForField(18));
                }
                if (bundle.containsKey(MediaDetails.keyForField(19))) {
                    builder.releaseYear = bundle.getInt(MediaDetails.keyForField(19));
                }
                if (bundle.containsKey(MediaDetails.keyForField(20))) {
                    builder.releaseMonth = bundle.getInt(MediaDetails.keyForField(20));
                }
                if (bundle.containsKey(MediaDetails.keyForField(21))) {
                    builder.releaseDay = bundle.getInt(MediaDetails.keyForField(21));
                }
                if (bundle.containsKey(MediaDetails.keyForField(25))) {
                    builder.discNumber = bundle.getInt(MediaDetails.keyForField(25));
                }
                if (bundle.containsKey(MediaDetails.keyForField(26))) {
                    builder.totalDiscCount = bundle.getInt(MediaDetails.keyForField(26));
                }
                // The builder has collected every field by now, so MediaDetails is built once,
                // from the finished builder.
                return new MediaDetails(builder);
            }
            case 15: {
                // This kind does no key reads of its own. The whole bundle goes to the
                // PlaybackError constructor.
                return new PlaybackError(bundle);
            }
            case 16: {
                // Integer.toString(0, 36) is "0".
                ArrayList<Integer> commands = bundle.getIntegerArrayList(Integer.toString(0, 36));
                // With no command list, the shared PlayerCommands.EMPTY is returned. Otherwise each
                // listed command is marked true, and a duplicate just sets the same entry again.
                if (commands == null) {
                    return PlayerCommands.EMPTY;
                }
                // For example, the list [3, 7, 3] marks 3 and 7 as true; the second 3 is appended
                // to a key that already exists, and the array still holds two entries. A null
                // element throws NullPointerException at intValue.
                SparseBooleanArray array = new SparseBooleanArray();
                for (int i = 0; i < commands.size(); i++) {
                    array.append(commands.get(i).intValue(), true);
                }
                return new PlayerCommands(new IntFlags(array));
            }
            case 17: {
                int mediaItemIndex = bundle.getInt(PlayerPosition.keyForField(0), C.INDEX_UNSET);
                MediaEntry mediaItem = (MediaEntry) BundledUtil.fromNullableBundle(MediaEntry.CREATOR, bundle.getBundle(PlayerPosition.keyForField(1)));
                int periodIndex = bundle.getInt(PlayerPosition.keyForField(2), C.INDEX_UNSET);
                // Absent positions default to C.TIME_UNSET (Long.MIN_VALUE + 1), absent indices to
                // C.INDEX_UNSET (-1).
                long positionMs = bundle.getLong(PlayerPosition.keyForField(3), C.TIME_UNSET);
                long contentPositionMs = bundle.getLong(PlayerPosition.keyForField(4), C.TIME_UNSET);
                int adGroupIndex = bundle.getInt(PlayerPosition.keyForField(5), C.INDEX_UNSET);
                int adIndexInAdGroup = bundle.getInt(PlayerPosition.keyForField(6), C.INDEX_UNSET);
                // The first and fourth arguments are always null after decoding, because this
                // branch reads nothing for them from the bundle.
                return new PlayerPosition(null, mediaItemIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup);
            }
            case 18: {
                // The value under key 0 must be RATING_TYPE_STAR here; an absent key reads as
                // RATING_TYPE_UNSET and fails the check.
                Assertions.checkArgument(bundle.getInt(StarRatingValue.keyForField(0), RatingValue.RATING_TYPE_UNSET) == RatingValue.RATING_TYPE_STAR);
                // maxStars defaults to 5 when absent. For example, a bundle holding only the STAR
                // type decodes to new StarRatingValue(5).
                int maxStars = bundle.getInt(StarRatingValue.keyForField(1), 5);
                float starRating = bundle.getFloat(StarRatingValue.keyForField(2), RatingValue.RATING_UNSET);
                // A starRating of RATING_UNSET, which is also the default when absent, selects the
                // one-argument constructor.
                return starRating == RatingValue.RATING_UNSET ? new StarRatingValue(maxStars) : new StarRatingValue(maxStars, starRating);
            }
            case 19: {
                // This is the same type check as kind 18, but it requires RATING_TYPE_THUMB. A
                // bundle of the other rating type fails here.
                Assertions.checkArgument(bundle.getInt(ThumbRatingValue.keyForField(0), RatingValue.RATING_TYPE_UNSET) == RatingValue.RATING_TYPE_THUMB);
                // When the flag at key 1 is false or absent, the no-argument constructor is used
                // and key 2 is ignored.
                return bundle.getBoolean(ThumbRatingValue.keyForField(1), false) ? new ThumbRatingValue(bundle.getBoolean(ThumbRatingValue.keyForField(2), false)) : new ThumbRatingValue();
            }
            case 20: {
                // windowIndex and positionInWindowUs default to 0 and durationUs to C.TIME_UNSET,
                // while isPlaceholder takes getBoolean's own default of false.
                int windowIndex = bundle.getInt(TimelinePeriod.keyForField(0), 0);
                long durationUs = bundle.getLong(TimelinePeriod.keyForField(1), C.TIME_UNSET);
                long positionInWindowUs = bundle.getLong(TimelinePeriod.keyForField(2), 0);
                boolean isPlaceholder = bundle.getBoolean(TimelinePeriod.keyForField(3));
                Bundle adPlaybackStateBundle = bundle.getBundle(TimelinePeriod.keyForField(4));
                // A missing ad playback state falls back to AdPlaybackInfo.NONE.
                AdPlaybackInfo adPlaybackState = adPlaybackStateBundle != null ? (AdPlaybackInfo) AdPlaybackInfo.CREATOR.fromBundle(adPlaybackStateBundle) : AdPlaybackInfo.NONE;
                TimelinePeriod period = new TimelinePeriod();
                // The period is filled in place through set. Its first two arguments are always
                // null here, since nothing is read for them.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
                return period;
            }
            default: {
                // Kinds without their own case, such as 0 or 21, decode a TrackList. The group
                // list under key "0" and an empty ImmutableList are passed to
                // BundledUtil.fromBundleNullableList.
                return new TrackList(BundledUtil.fromBundleNullableList(TrackList.Group.CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of()));
            }
        }
    }

    @Override
    public final MediaExtractor[] createExtractors(Uri uri, Map map) {
        switch (kind) {
            case 28:
            default: {
                // The uri and map are ignored, so every kind returns the same result as
                // createExtractors().
                return createExtractors();
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 10 calls onKind10Event, kind 11 calls onPlayerError with a newly built error, and every
        // other kind calls onOtherKindsEvent.
        switch (kind) {
            case 10: {
                ((PlayerListener) listener).onKind10Event();
                break;
            }
            case 11: {
                ((PlayerListener) listener).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), PlaybackException.ERROR_CODE_TIMEOUT));
                break;
            }
            default: {
                ((PlayerListener) listener).onOtherKindsEvent();
                break;
            }
        }
    }
}

/*
 * Contract for a chunk source that serves one period of a DASH stream. The player can hand it a
 * new track selection or a refreshed manifest while it runs, and the nested factory builds one
 * such source per period.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;

public interface DashPeriodChunkSource extends ChunkSource {

    /**
     * Takes the track selection that applies to the chunks this source yields from then on.
     */
    void updateTrackSelection(TrackSelection trackSelection);

    /**
     * periodIndex says which period of newManifest this source serves from now on.
     */
    void updateManifest(DashManifest newManifest, int periodIndex);

    interface Factory {

        /**
         * Builds one source for the period at periodIndex and the adaptation sets listed in
         * adaptationSetIndices, sharing the error thrower, base URL exclusion list and transfer
         * listener that are passed in.
         */
        DashPeriodChunkSource createDashChunkSource(LoaderErrorThrower manifestLoaderErrorThrower,
                                              DashManifest dashManifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex,
                                              int[] adaptationSetIndices,
                                              TrackSelection trackSelection, int trackType,
                                              long elapsedRealtimeOffsetMs,
                                              boolean enableEventMessageTrack, List<Format> closedCaptionFormats,
                                              PlayerEmsgHandler.PlayerTrackEmsgHandler playerTrackEmsgHandler, TransferListener transferListener,
                                              PlayerId playerId);
    }
}

package com.google.android.exoplayer2.source.dash;

import chunk.ChunkSource;

import emsg.EmsgHandler;

import java.util.List;

import loading.LoaderErrorThrower;
import loading.TransferListener;

import manifest.DashManifest;

import media.Format;

import player.PlayerId;

import trackselection.TrackSelection;

public interface a_2 extends ChunkSource {

    void c(TrackSelection trackSelection);

    void g(DashManifest newManifest, int periodIndex);

    interface a_3 {

        a_2 a(LoaderErrorThrower manifestLoaderErrorThrower,
                                              DashManifest dashManifest, EmsgHandler playerEmsgHandler, int periodIndex,
                                              int[] adaptationSetIndices,
                                              TrackSelection trackSelection, int trackType,
                                              long elapsedRealtimeOffsetMs,
                                              boolean enableEventMessageTrack, List<Format> closedCaptionFormats,
                                              d.c_2 playerTrackEmsgHandler, TransferListener transferListener,
                                              PlayerId playerId);
    }
}

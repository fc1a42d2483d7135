/*
 * Wraps one core thumbnail preview response and derives what a caller needs to show it: the base64
 * image, the rectangle of the wanted tile inside the sprite sheet, the feed and the position. The
 * constructor first copies the core response into a ThumbnailPreviewResponse, then picks the tile
 * from how far the query time lies past the sheet start. The getters only read the values stored
 * at construction.
 */
package com.evnono.clearvrview;

import android.graphics.Rect;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrplayer.ContentItemManager;
import com.evnono.clearvrplayer.PlayerFailureEvent;

import java.time.Duration;
import java.time.Instant;

/**
 * Reflects a single thumbnail containing a representational still of the video at a given position in time. Thumbnails are
 * generated, and stored in 'sprite sheet format' which means they have to be cropped prior to being displayed.
 */
public class Thumbnail {

  final ThumbnailPreviewResponse info;

  private final String mImage;
  private final Rect mCropRect;
  private final Feed mFeed;

  public Thumbnail(Core.ThumbnailPreviewResponse thumbnailPreviewResponse) {
    this.info = new ThumbnailPreviewResponse(thumbnailPreviewResponse);
    this.mImage = info.imgBase64;

    if (info.xTileCount == 1 && info.yTileCount == 1) {
      // A null crop rect tells the caller that the whole image is the thumbnail and no cropping is
      // needed.
      this.mCropRect = null; // Single tile thumbnail
    } else {
      // Tiles advance one per tileDuration, row by row. For example, ctsStart 0, ctsQuery 25000
      // and tileDuration 10000 give index 2; in a 3x2 grid that is column 2, row 0, so the rect
      // spans x from 2*tileWidth to 3*tileWidth and y from 0 to tileHeight.
      int gridLinearIndex = info.tileDuration > 0 ? Math.floorDiv((int) (info.ctsQuery - info.ctsStart), info.tileDuration) : 0;
      // floorMod wraps an index past the end of the grid back into it and keeps the result
      // non-negative.
      int xIndex = info.xTileCount > 0 ? Math.floorMod(gridLinearIndex, info.xTileCount) : 0;
      int yIndex = info.yTileCount > 0 ? Math.floorMod(gridLinearIndex / info.xTileCount, info.yTileCount) : 0;

      this.mCropRect = new Rect(
          xIndex * info.tileWidth,
          yIndex * info.tileHeight,
          (xIndex + 1) * info.tileWidth,
          (yIndex + 1) * info.tileHeight
      );
    }

    // The feed is looked up only when the response carries a content feed ID; otherwise it stays
    // null.
    this.mFeed = thumbnailPreviewResponse.hasContentFeedID() ?
        ContentItemManager.instance.getFeedWithID(thumbnailPreviewResponse.getContentFeedID()) : null;
  }

  public Rect getCropRect() {
    return mCropRect;
  }

  public Feed getFeed() {
    return mFeed;
  }

  public String getImage() {
    return mImage;
  }

  public Duration getPosition() {
    return Duration.ofMillis(info.ctsQuery);
  }

  public long getPositionInMilliseconds() {
    return info.ctsQuery;
  }

  public Instant getWallclockTime() {
    // A wallclock value of 0 is treated as absent, so both wallclock getters return null for it.
    return (info.wallclockQuery != 0) ? Instant.ofEpochMilli(info.wallclockQuery) : null;
  }

  public Long getWallclockTimeInMilliseconds() {
    return (info.wallclockQuery != 0) ?  info.wallclockQuery : null;
  }

  public interface Callback {
    public void onSuccess(com.evnono.clearvrview.Thumbnail thumbnail);
    public void onFailure(PlayerFailureEvent thumbnailFailureEvent);
  }
}

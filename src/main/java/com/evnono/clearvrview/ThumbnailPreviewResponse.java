/*
 * Holds a copy of the fields of a core thumbnail preview response, which Thumbnail uses to pick
 * and crop its tile. It also serialises these fields to JSON, using each field's own name as the
 * key.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrcorewrapper.Core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public facing version of ClearVR Core's ThumbnailPreviewResponse
 */
class ThumbnailPreviewResponse {
  /**
   * The image text as the core returns it, handed out unchanged by Thumbnail.getImage.
   */
  final String imgBase64;
  final int tileHeight;
  final int tileWidth;
  final int xTileCount;
  final int yTileCount;
  /**
   * Thumbnail subtracts ctsStart from ctsQuery and divides the result by tileDuration, so these
   * three values share a unit; getPosition reads ctsQuery as milliseconds.
   */
  final long ctsStart;
  final int tileDuration;
  final long ctsQuery;
  final long wallclockStart;
  /**
   * Thumbnail reads a value of zero here as no wallclock time.
   */
  final long wallclockQuery;

  /**
   * Initializes a new instance of {@link ThumbnailPreviewResponse}.
   *
   * @param thumbnailPreviewResponse ThumbnailPreviewResponse object from ClearVR Core
   */
  public ThumbnailPreviewResponse(Core.ThumbnailPreviewResponse thumbnailPreviewResponse) {
    this.imgBase64 = thumbnailPreviewResponse.getThumbnailBase64();
    this.tileHeight = thumbnailPreviewResponse.getTileHeight();
    this.tileWidth = thumbnailPreviewResponse.getTileWidth();
    this.xTileCount = thumbnailPreviewResponse.getXTileCount();
    this.yTileCount = thumbnailPreviewResponse.getYTileCount();
    this.ctsStart = thumbnailPreviewResponse.getCtsStart();
    this.tileDuration = thumbnailPreviewResponse.getTileDuration();
    this.ctsQuery = thumbnailPreviewResponse.getCtsQuery();
    this.wallclockStart = thumbnailPreviewResponse.getWallclockStart();
    this.wallclockQuery = thumbnailPreviewResponse.getWallclockQuery();
  }

  /**
   * Returns this {@link ThumbnailPreviewResponse} object as a {@link JSONObject}.
   */
  public JSONObject toJSONObject() throws JSONException {
    // The keys match the field names exactly; any JSONException raised by put is passed on to the
    // caller.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("imgBase64", this.imgBase64);
    jsonObject.put("tileHeight", this.tileHeight);
    jsonObject.put("tileWidth", this.tileWidth);
    jsonObject.put("xTileCount", this.xTileCount);
    jsonObject.put("yTileCount", this.yTileCount);
    jsonObject.put("ctsStart", this.ctsStart);
    jsonObject.put("tileDuration", this.tileDuration);
    jsonObject.put("ctsQuery", this.ctsQuery);
    jsonObject.put("wallclockStart", this.wallclockStart);
    jsonObject.put("wallclockQuery", this.wallclockQuery);
    return jsonObject;
  }
}

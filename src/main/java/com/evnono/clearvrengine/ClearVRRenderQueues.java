package com.evnono.clearvrengine;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

 /**
   * Render queue values.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({ClearVRRenderQueues.Unknown, ClearVRRenderQueues.Background, ClearVRRenderQueues.Geometry, ClearVRRenderQueues.AlphaTest, ClearVRRenderQueues.GeometryLast, ClearVRRenderQueues.Transparent, ClearVRRenderQueues.Overlay})
  public @interface ClearVRRenderQueues {
    /** Render queue, value is 0 */
    int Unknown = 0;
    
    /** Render queue, value is 1000 */
    int Background = 1_000;

    /** Render queue, value is 2000 */
    int Geometry = 2_000;

    /** Render queue, value is 2450 */
    int AlphaTest = 2_450;

    /** Render queue, value is 2500 */
    int GeometryLast = 2_500;

    /** Render queue, value is 3000 */
    int Transparent = 3_000;

    /** Render queue, value is 4000 */
    int Overlay = 4_000;
  }

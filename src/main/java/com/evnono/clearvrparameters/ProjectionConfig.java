/*
 * Pairs a projection type with optional fisheye settings and converts between that pair and the
 * core's Core.Projection message in both directions. getAsCoreProjection builds the message, and
 * the Core.Projection constructor reads one back.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrplayer.ProjectionType;

public class ProjectionConfig {
 private ProjectionType projectionType = null;
 private FisheyeConfig fisheyeConfig;

 public ProjectionConfig(ProjectionType projectionType, FisheyeConfig fisheyeConfig) {
  this.projectionType = projectionType;
  this.fisheyeConfig = fisheyeConfig;
 }

 public Core.Projection getAsCoreProjection() {
  Core.Projection.Builder coreProjection = Core.Projection.newBuilder();
  // Only the first entry of the type's values is sent. A null projection type makes this line
  // throw a NullPointerException.
  coreProjection.setProjectionTypeString(getProjectionType().getValues()[0]);
  // When there is no fisheye config, the fish-eye field stays unset, and the Core.Projection
  // constructor reads it back as null.
  if(getFisheyeConfig()!=null) {
   coreProjection.setFishEyeSettings(getFisheyeConfig().getAsCoreFishEyeSettings());
  }
  return coreProjection.build();
 }

 public FisheyeConfig getFisheyeConfig() {
  return fisheyeConfig;
 }

 public ProjectionType getProjectionType() {
  return projectionType;
 }

 public void setFisheyeConfig(FisheyeConfig fisheyeConfig) {
  this.fisheyeConfig = fisheyeConfig;
 }

 public void setProjectionType(ProjectionType projectionType) {
  this.projectionType = projectionType;
 }

 @Override
 public String toString() {
  return "Projection type: " + this.projectionType + " with fisheye configuration: " + this.fisheyeConfig;
 }

 public ProjectionConfig(ProjectionType projectionTypeValue) {
  projectionType = projectionTypeValue;
  fisheyeConfig = null;
 }

 /**
  * fromString parses the type string, and fish-eye settings are wrapped only when the message has
  * them.
  */
 public ProjectionConfig(Core.Projection projection) {
  projectionType = ProjectionType.fromString(projection.getProjectionTypeString());
  if (projection.hasFishEyeSettings()) {
   fisheyeConfig = new FisheyeConfig(projection.getFishEyeSettings());
  }
  else {
   fisheyeConfig = null;
  }
 }
}

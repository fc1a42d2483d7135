/*
 * Holds the settings for one decoder surface request and turns the mapping string into
 * per-display-object lookup tables. The public constructor splits displayObjectMappingInfo on ';'
 * and fills three maps keyed by display object ID with the projection type, a render mode code and
 * a mesh texture mode code. NewSleepQuerySurfaceParameters builds a placeholder with empty maps
 * and the sleep flag set. getUsedDisplayObjectIDs drops IDs whose render mode is 0 or 3, and
 * getDisplayObjectIDs, isDirectSceneSwapchainFlavour and isNewSurfaceRequired all build on that
 * filtered, sorted list. isViewOnlyReconfigureRequired relies on equals instead, so it reacts to a
 * wider set of fields.
 */
package com.evnono.clearvrnativerendererplugin.parameters;

import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class QuerySurfaceParameters {
    private final DecoderSurfaceBindingType decoderSurfaceBindingType;
    private final int decoderID;
    private final float fps;
    private final int textureHDRType;
    private final int textureBitDepth;
    private final int displayWidth;
    private final int displayHeight;
    private final boolean textureIsL1Protected;
    private final String displayObjectMappingInfo;
    /**
     * Render mode code per display object ID: 'u'=0, 'r'=1, 'o'=2, 'slt'=3, 'd'=4, as set by the
     * constructor's parser.
     */
    private final Map<Integer, Integer> viewRenderModes;
    private final Map<Integer, Integer> viewProjectionTypes;
    /**
     * Mesh texture mode code per display object ID; the parser only produces 0, 1, 2 and 5 to 9.
     */
    private final Map<Integer, Integer> meshTextureModes;
    /**
     * True only for instances built by NewSleepQuerySurfaceParameters; the public constructor
     * always sets it to false.
     */
    private final boolean sleep;
    /**
     * Stored and printed by toString, but left out of equals and hashCode, so two requests that
     * differ only in this counter compare as equal.
     */
    private final long bitstreamDiscontinuityCounter;

    /**
     * Entries are read as 'displayObjectID:projectionType#viewRenderMode!meshTextureMode'. For
     * example, "3:4#r!s" yields projection 4, render mode 1 and mesh mode 5 for ID 3. A
     * well-formed entry that repeats an ID overwrites the earlier values in each map.
     */
    public QuerySurfaceParameters(int decoderID, float fps, String displayObjectMappingInfo, DecoderSurfaceBindingType decoderSurfaceBindingType, int textureHDRType, boolean textureIsL1Protected, int textureBitDepth, int displayWidth, int displayHeight, long bitstreamDiscontinuityCounter) {
        this.decoderID = decoderID;
        this.displayObjectMappingInfo = displayObjectMappingInfo;
        this.fps = fps;
        this.decoderSurfaceBindingType = decoderSurfaceBindingType;
        this.textureHDRType = textureHDRType;
        this.textureBitDepth = textureBitDepth;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.bitstreamDiscontinuityCounter = bitstreamDiscontinuityCounter;
        this.textureIsL1Protected = textureIsL1Protected;
        this.sleep = false;
        this.viewRenderModes = new HashMap<>();
        this.viewProjectionTypes = new HashMap<>();
        this.meshTextureModes = new HashMap<>();

        // Parse the mappings, separated by ';'
        String publicMapping[] = displayObjectMappingInfo.split(";");
        for(String pm : publicMapping) {
            // A piece without exactly one ':' fails this length check and is skipped without
            // error. So an empty mapping string, whose single piece is "", leaves all three maps
            // empty.
            String info[] = pm.split(":");
            if (info.length == 2) { // Only process valid mappings with 2 parts
                try {
                    // parseInt does not trim, so " 3:..." fails here. A non-numeric projection
                    // type at the parse below is caught by the same handler, so its message then
                    // quotes the ID part.
                    int displayObjectID = Integer.parseInt(info[0]);
                    String projectionAndRenderModes[] = info[1].trim().split("#");
                    // Ensure there are two sections after splitting by '#' (projection type and render modes)
                    if (projectionAndRenderModes.length == 2) {
                        String projectionType = projectionAndRenderModes[0].trim();
                        int projectionTypeNumber = Integer.parseInt(projectionType);
                        // The projection type is stored before the render modes are checked, but
                        // any later exception aborts the constructor, so no half-filled object
                        // escapes.
                        viewProjectionTypes.put(displayObjectID, projectionTypeNumber);
                        String renderModes[] = projectionAndRenderModes[1].trim().split("!");
                        // Ensure there are exactly two parts after splitting by '!'
                        if (renderModes.length == 2) {
                            String viewRenderMode = renderModes[0].trim();
                            // Codes 0 ('u') and 3 ('slt') matter elsewhere:
                            // getUsedDisplayObjectIDs treats IDs with these modes as not in use.
                            if (viewRenderMode.equals("u")) {
                                viewRenderModes.put(displayObjectID, 0);
                            }
                            else if (viewRenderMode.equals("r")) {
                                viewRenderModes.put(displayObjectID, 1);
                            }
                            else if (viewRenderMode.equals("o")) {
                                viewRenderModes.put(displayObjectID, 2);
                            }
                            else if (viewRenderMode.equals("slt")) {
                                viewRenderModes.put(displayObjectID, 3);
                            }
                            else if (viewRenderMode.equals("d")) {
                                viewRenderModes.put(displayObjectID, 4);
                            } else {
                                throw new IllegalArgumentException("Invalid view render mode in displayObjectMappingInfo: '" + viewRenderMode + "' for displayObjectID: " + displayObjectID);
                            }

                            // Process Mesh Texture Mode
                            String meshTextureMode = renderModes[1].trim();
                            // Codes 3 and 4 are never produced. Code 9 ('dsc') is the value
                            // isDirectSceneSwapchainFlavour looks for.
                            switch (meshTextureMode) {
                                case "u":
                                    meshTextureModes.put(displayObjectID, 0);
                                    break;
                                case "uv":
                                    meshTextureModes.put(displayObjectID, 1);
                                    break;
                                case "oo":
                                    meshTextureModes.put(displayObjectID, 2);
                                    break;
                                case "s":
                                    meshTextureModes.put(displayObjectID, 5);
                                    break;
                                case "sbp":
                                    meshTextureModes.put(displayObjectID, 6);
                                    break;
                                case "n":
                                    meshTextureModes.put(displayObjectID, 7);
                                    break;
                                case "sl":
                                        meshTextureModes.put(displayObjectID, 8);
                                    break;
                                case "dsc":
                                        meshTextureModes.put(displayObjectID, 9);
                                    break;
                                default:
                                    throw new IllegalArgumentException("Invalid mesh texture mode in displayObjectMappingInfo: '" + meshTextureMode + "' for displayObjectID: " + displayObjectID + ". Expected values are 'u' for UNSET, 'uv' for UVShuffling, 'oo' for OVROverlay, 's' for Simple, 'sbp' for SpatialBlitPass, 'n' for None, 'sl' for Slate and 'dsc' for DirectSceneSwapchain.");
                            }
                        } else {
                            // Throw exception if renderModes format is invalid
                            throw new IllegalArgumentException("Invalid displayObjectMappingInfo format for mapping: '" + pm + "'. Expected format is 'displayObjectID:projectionType#viewRenderMode!MeshTextureMode'");
                        }
                    } else {
                        // Throw exception if projectionAndRenderModes format is invalid
                        throw new IllegalArgumentException("Invalid displayObjectMappingInfo format for mapping: '" + pm + "'. Expected format is 'displayObjectID:projectionType#viewRenderMode!MeshTextureMode'");
                    }
                } catch (NumberFormatException e) {
                    // Throw exception if displayObjectID is not an integer
                    throw new IllegalArgumentException("Invalid displayObjectID in displayObjectMappingInfo: " + info[0]);
                }
            }
        }
    }

    /**
     * Fills every field with fixed placeholder values and empty maps; the argument only sets the
     * sleep flag.
     */
    private QuerySurfaceParameters(boolean goToInitializationMode) {
        decoderID = 0;
        displayObjectMappingInfo = "";
        fps = 1.0f;
        decoderSurfaceBindingType =DecoderSurfaceBindingType.DIRECT;
        textureBitDepth = 8;
        textureHDRType = 1;
        displayWidth = 1;
        displayHeight = 1;
        bitstreamDiscontinuityCounter = 0;
        textureIsL1Protected = false;
        this.sleep = goToInitializationMode;
        this.viewRenderModes = new HashMap<>();
        this.viewProjectionTypes= new HashMap<>();
        this.meshTextureModes = new HashMap<>();
    }

    public static QuerySurfaceParameters NewSleepQuerySurfaceParameters() {
        return new QuerySurfaceParameters(true);
    }

    /**
     * Returns a list of all display object IDs used in the current configuration.
     * <p>
     * This method extracts display object IDs from the view render modes,
     * but only includes IDs where the render mode is not 0 or 3.
     * The list is then sorted in ascending order.
     *
     * @return An {@code ArrayList} of sorted display object IDs.
     */
    private ArrayList<Integer> getUsedDisplayObjectIDs(){
        // Collects IDs whose render mode is not 0 or 3, then sorts them. Sorting lets
        // isNewSurfaceRequired compare two lists independently of HashMap order. Example: modes
        // {5=1, 2=3, 1=4} give [1, 5].
        ArrayList<Integer> usedDisplayObjectIDs = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : this.viewRenderModes.entrySet()) {
            // If the view render mode is not 0 or 3, add the display object ID to the list
            if(entry.getValue() != 0 && entry.getValue() != 3) {
                usedDisplayObjectIDs.add(entry.getKey());
            }
        }
        Collections.sort(usedDisplayObjectIDs);
        return usedDisplayObjectIDs;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuerySurfaceParameters)) return false;
        QuerySurfaceParameters that = (QuerySurfaceParameters) o;
        // The mapping is compared as text, not through the parsed maps. So "1:4#r!s" and
        // "1:4#r!s;", which parse to the same maps, are not equal. Float.compare also treats two
        // NaN fps values as equal.
        return decoderID == that.decoderID && Float.compare(that.fps, fps) == 0 && decoderSurfaceBindingType == that.decoderSurfaceBindingType && textureHDRType == that.textureHDRType && textureIsL1Protected == that.textureIsL1Protected && textureBitDepth == that.textureBitDepth && displayWidth == that.displayWidth && displayHeight == that.displayHeight && sleep == that.sleep && displayObjectMappingInfo.equals(that.displayObjectMappingInfo);
    }

    public long getBitstreamDiscontinuityCounter() {
        return bitstreamDiscontinuityCounter;
    }

    public int getDecoderID() {
        return decoderID;
    }

    public DecoderSurfaceBindingType getDecoderSurfaceBindingType() {
        return decoderSurfaceBindingType;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    /**
     * Retrieves the set of display object IDs relevant for the current surface configuration.
     * <p>
     * - If the binding type is DIRECT and some display objects are used, it returns
     *   the list of used display object IDs.
     * - Otherwise, it returns the list of all display object IDs in the mapping.
     *
     * @return An {@code ArrayList} containing the relevant display object IDs.
     */
    public ArrayList<Integer> getDisplayObjectIDs() {
        // For DIRECT binding, the filtered, sorted list is returned when it is non-empty. An empty
        // list is expected only for sleep instances; the assert checks this only when assertions
        // are enabled, and the code then falls through. INDIRECT binding and that fallthrough
        // return every mapped ID, including modes 0 and 3, in HashMap order.
        if(decoderSurfaceBindingType == DecoderSurfaceBindingType.DIRECT) {
            ArrayList<Integer> usedDisplayObjectIDs = getUsedDisplayObjectIDs();

            if (usedDisplayObjectIDs.isEmpty()) {
                assert isSleep() : "This QuerySurfaceParameters is supposed to be for SLEEP mode";
            } else {
                return usedDisplayObjectIDs;
            }
        }
        return new ArrayList<>(viewRenderModes.keySet());
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public float getFps() {
        return fps;
    }

    public Integer getInternalProjectionTypeValueForDisplayObjectID(int displayObjectID){
        // These lookups return null for an ID missing from the mapping, so callers must handle
        // null before unboxing.
        if (viewProjectionTypes.containsKey(displayObjectID)) {
            return viewProjectionTypes.get(displayObjectID);
        } else {
            return null;
        }
    }

    public Integer getMeshTextureModeForDisplayObject(int displayObjectID) {
        if (meshTextureModes.containsKey(displayObjectID)) {
            return meshTextureModes.get(displayObjectID);
        } else {
            return null;
        }
    }

    public int getTextureBitDepth() {
        return textureBitDepth;
    }

    public int getTextureHDRType() {
        return textureHDRType;
    }

    public boolean getTextureIsL1Protected() {
        return textureIsL1Protected;
    }

    public Integer getViewRenderModeForDisplayObject(int displayObjectID){
        if (viewRenderModes.containsKey(displayObjectID)) {
            return viewRenderModes.get(displayObjectID);
        } else {
            return null;
        }
    }

    public boolean hasDisplayObjectID(int displayObjectID) {
        return viewRenderModes.containsKey(displayObjectID);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, which keeps the two consistent for use in
        // hash-based collections.
        return Objects.hash(decoderID, fps, displayObjectMappingInfo, decoderSurfaceBindingType, textureHDRType, textureIsL1Protected, textureBitDepth, displayWidth, displayHeight, sleep);
    }

    /**
     * Checks if the current configuration uses the DIRECT_SCENE SWAPCHAIN flavor.
     *
     * @return {@code true} if the configuration uses DIRECT_SCENE SWAPCHAIN, {@code false} otherwise.
     */
    public boolean isDirectSceneSwapchainFlavour(){
        // Only used IDs count, so a 'dsc' mesh mode on an ID whose render mode is 'u' or 'slt'
        // does not make this return true.
        ArrayList<Integer> usedDisplayObjectIDs = getUsedDisplayObjectIDs();
        for(Integer displayObjectID : usedDisplayObjectIDs) {
            Integer meshTextureMode = meshTextureModes.get(displayObjectID);
            if (meshTextureMode != null && meshTextureMode == 9) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for null. It returns true when decoder ID, binding type, HDR type, L1
     * protection or bit depth differ. With INDIRECT binding and those fields equal, it returns
     * false whatever the mapping, fps or display size.
     */
    public boolean isNewSurfaceRequired(QuerySurfaceParameters other) {
        if (other == null) {
            return false;
        } else if ((decoderID != other.decoderID) || (decoderSurfaceBindingType != other.decoderSurfaceBindingType) || (textureHDRType != other.textureHDRType) || (textureIsL1Protected != other.textureIsL1Protected) || (textureBitDepth != other.textureBitDepth)) {
            return true;
        } else if (decoderSurfaceBindingType == DecoderSurfaceBindingType.DIRECT) {
            // For DIRECT binding, switching into or out of the 'dsc' flavour forces a new surface.
            // When both use it, mapping differences are ignored.
            boolean isDirectSceneSwapchain = this.isDirectSceneSwapchainFlavour();
            boolean isOtherDirectSceneSwapchain = other.isDirectSceneSwapchainFlavour();

            // If the flavor configuration changes, then the surface must be reconfigured
            if(isDirectSceneSwapchain != isOtherDirectSceneSwapchain) {
                return true;
            }
            else if(isDirectSceneSwapchain) {
                // Both use the direct scene swapchain flavour: keep the resources unchanged
                return false;
            }

            // Otherwise a new surface is needed only if the sorted used-ID lists differ or a used
            // ID's projection type changed. Example: [1, 2] against [1] gives true. Switching an
            // ID between render modes 1, 2 and 4, or changing its mesh mode, gives false here.
            ArrayList<Integer> usedDisplayObjectIDs= getUsedDisplayObjectIDs();

            // Check if the set of used display object IDs have changed, and then if a new decoder surface is required
            if (!usedDisplayObjectIDs.equals(other.getUsedDisplayObjectIDs())) {
                return true;
            }

            // Check if the projection types for any of the used display object IDs have changed, and then if a new decoder surface is required.
            for (int displayObjectId : usedDisplayObjectIDs) {
                if (!Objects.equals(viewProjectionTypes.get(displayObjectId), other.viewProjectionTypes.get(displayObjectId))) {
                    return true;  // Projection type changed for displayObjectId
                }
            }
        }
        return false;
    }

    public boolean isSleep() {
        return sleep;
    }

    /**
     * Returns false for null and otherwise true whenever equals fails. This covers fps, display
     * size, sleep and any textual mapping change. It also covers every field that
     * isNewSurfaceRequired checks first.
     */
    public boolean isViewOnlyReconfigureRequired(QuerySurfaceParameters other) {
        if (other == null) {
            return false;
        } else {
            return !this.equals(other);
        }
    }

    @Override
    public String toString() {
        if (sleep) {
            return "QuerySurfaceParameters for SLEEP.";
        } else {
            return String.format("QuerySurfaceParameters(decoderSurfaceBindingType=%s, decoderID=%d, displayObjectMappingInfo=%s, fps=%.03f, textureHDRType=%d, textureIsL1Protected=%b, textureBitDepth=%d, displayWidth=%d, displayHeight=%d, bitstreamDiscontinuityCounter=%d)", decoderSurfaceBindingType.name(), decoderID, displayObjectMappingInfo, fps, textureHDRType, textureIsL1Protected, textureBitDepth, displayWidth, displayHeight, bitstreamDiscontinuityCounter);
        }
    }
}

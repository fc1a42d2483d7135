/*
 * Enumerates video mesh shapes with integer codes, looks them up from raw codes, and classifies
 * each into an interaction mode.
 */
package com.evnono.clearvrenums;

public enum ClearVRMeshTypes {
	Unknown(0),
	Cubemap(1),
	Planar(2),
	Cubemap180(3),
	ERP(4),
	ERP180(5),
	Rectilinear(6),
	FishEye(7),
	;

	// stores the integer value of the current enum value
	private final int value;

	// Constructor - sets the value
	ClearVRMeshTypes(int value) {
		this.value = value;
	}

	// Comparer
	private boolean compare(long Candidate) {
		return this.value == Candidate;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose code matches; an
	 * unlisted code such as 9 returns Unknown rather than throwing.
	 */
	public static ClearVRMeshTypes getClearVRMeshType(int MeshType) {
		for (ClearVRMeshTypes x : ClearVRMeshTypes.values()) {
			if (x.compare(MeshType)) {
				return x;
			}
		}
		// Should never happen
		return Unknown;
	}

	public InteractionModes getAsInteractionMode() {
		if (this.getIsOmnidirectional()) {
			return InteractionModes.OmniDirectional;
		} else if (this.getIsPlanar()) {
			return InteractionModes.Planar;
		} else if (this.getIsRectilinear()) {
			return InteractionModes.Rectilinear;
		}
		return InteractionModes.Unknown;
	}

	/**
	 * Anything other than Planar or Rectilinear counts here, including Unknown, so
	 * Unknown.getAsInteractionMode() returns OmniDirectional.
	 */
	public boolean getIsOmnidirectional() {
		return this != Planar && this != Rectilinear;
	}

	public boolean getIsPlanar() {
		return this == Planar;
	}

	public boolean getIsRectilinear() {
		return this == Rectilinear;
	}
}

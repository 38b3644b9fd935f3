package com.facebook.pipeline_context;

/**
 * Stand-in for the in-house Fresco extension's load type (not served): how a network image
 * request loads a first frame and the full image. Only the values the project names.
 */
public enum LoadType {
    LOAD_FIRST_FRAME_ONLY,
    LOAD_FULL_IMAGE_WHEN_FIRST_FRAME_READY,
    LOAD_FULL_IMAGE_DIRECTLY,
    LOAD_IMAGE_ORIGIN
}

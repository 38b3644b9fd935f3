package com.tencent.aekit.plugin.core;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. An AI detector type that AIManager installs. */
public interface IDetect {
}

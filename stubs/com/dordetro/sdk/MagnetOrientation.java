// Stands in for the Magnet ad SDK's step orientations.
package com.dordetro.sdk;

public enum MagnetOrientation {
    Portrait, Landscape
}

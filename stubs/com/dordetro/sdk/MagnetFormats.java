// Stands in for the Magnet ad SDK's step formats.
package com.dordetro.sdk;

public enum MagnetFormats {
    Html, Video
}

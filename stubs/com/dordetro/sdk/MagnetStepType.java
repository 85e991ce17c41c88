// Stands in for the Magnet ad SDK's step types (the request's "AdType").
package com.dordetro.sdk;

public enum MagnetStepType {
    Banner, Native, Interstitial
}

// Stands in for the Magnet ad SDK's step events: the event on which a step is reported.
package com.dordetro.sdk;

public enum StepEvents {
    OnView, OnLoad, OnUnLock
}

// Stands in for the Magnet ad SDK's Mappable: marks the types that go into an ad request.
package com.dordetro.sdk;

public interface Mappable {
}

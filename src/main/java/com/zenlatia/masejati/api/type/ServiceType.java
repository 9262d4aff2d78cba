/*
 * Integer codes passed to APIBulldozer.createAPI as the service type.
 */
package com.zenlatia.masejati.api.type;

public interface ServiceType {

    int NORMAL = 0;
    int AWESOME = 1;
}

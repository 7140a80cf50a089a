/*
 * Holds a mutable device identifier string for a device-registration request.
 */
package com.zalnerix.common.entities.api

data class RegisterDeviceId
    (var idDevice: String)

package com.zalnerix.common.entities.api.register.centers

/** The centers open to sign-up. */
class CentersToRegister : ArrayList<CentersToRegisterItem>()

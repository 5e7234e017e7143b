package com.melvovan.salklj.eventbus

/**
 * Has no fields or members, so only the class type carries meaning.
 */
class LocationPermissionAwardEventBus

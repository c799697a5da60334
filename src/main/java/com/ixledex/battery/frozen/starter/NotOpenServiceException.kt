/*
 * Error that StarterActivity posts when the Shizuku binder does not arrive in time.
 */
package com.ixledex.battery.frozen.starter

class NotOpenServiceException: Exception()

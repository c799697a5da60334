/*
 * Error type that StarterActivity turns into the requires-root dialog.
 */
package com.ixledex.battery.frozen.starter

class NotRootedException : Exception()

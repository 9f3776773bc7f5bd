/*
 * Signals that initialize received invalid input parameters, using a fixed English message.
 */
package com.ixrimex.ixrimex_sdk.core.exception

internal class InitializeMethodValidationException :
    Exception("You have not passed the input parameters of the initialize method correctly.")

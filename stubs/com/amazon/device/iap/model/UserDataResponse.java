// Stand-in for the Amazon In-App Purchasing SDK's UserDataResponse: a type only, carrying nothing;
// the billing stand-in never sends one.
package com.amazon.device.iap.model;

/**
 * The store's answer to a user data request.
 */
public class UserDataResponse {
}

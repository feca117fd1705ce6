package oaid.sdk.core;

/** Stand-in for the OAID SDK's record of a provider's expected signature (not to be had here); nothing reads one. */
public class SignatureInfo {
}

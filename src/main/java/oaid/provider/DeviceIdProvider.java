/*
 * Contract for a device-ID provider supplying signatures, itself and its class.
 */
package oaid.provider;

import oaid.sdk.core.SignatureInfo;

public interface DeviceIdProvider {

    SignatureInfo[] getSignatures();

    DeviceIdProvider getProvider();

    Class<?> getProviderClass();
}

package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.EvnonoHelpers;

import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * Proxy settings for one proxy type. getAddress reports a value only after validate succeeds, and
 * any later change clears that flag.
 */
public class ClearVRProxyParameters
{
    private static final String TAG = "ClearVRProxyParameters";
    /*
        Store the CoreProxyParams in a protobuf builder object so we can easily update individual fields once they change
        and construct a valid CoreProxyParams object form the builder at any time.
    */
    private final Core.ProxyParams.Builder _coreProxyParamsBuilder;
    /**
     * Starts true so the first getWasChanged call reports the initial values.
     */
    private boolean _wasChanged = true;
    private boolean _isValidated = false;
    private boolean _isAutoHostDetectionRequested = false;
    private boolean _isAutoPortDetectionRequested = false;
    private final ClearVRProxyTypes proxyType;

    /**
     * Sentinels that ask validate to read the host or port from the JVM system properties for this
     * proxy type.
     */
    private final String AUTO_HOST = "<auto>";
    private final int AUTO_PORT = -1;

    private void _setHost(String host)
    {
        this._coreProxyParamsBuilder.setHost(host);
        // A null host throws here. The match is case-insensitive, consistent with validate.
        this._isAutoHostDetectionRequested = host.toLowerCase().equals(AUTO_HOST.toLowerCase());
        markAsChangedAndInvalidated();
    }

    private void _setPort(int port)
    {
        this._coreProxyParamsBuilder.setPort(port);
        this._isAutoPortDetectionRequested = port == AUTO_PORT;
        markAsChangedAndInvalidated();
    }

    public ClearVRProxyParameters(ClearVRProxyTypes std)
    {
        this.proxyType = std; // Always set to match what we were originally created with.
        this._coreProxyParamsBuilder = Core.ProxyParams.newBuilder();
        this._setHost(AUTO_HOST);
        this._setPort(AUTO_PORT);
        this._coreProxyParamsBuilder.setUsername("");
        this._coreProxyParamsBuilder.setPassword("");
        this._coreProxyParamsBuilder.setProxyType(std.getAsCoreProxyType());
        markAsChangedAndInvalidated();
    }

    public ClearVRProxyParameters(ClearVRProxyTypes std, Core.ProxyParams coreConfig)
    {
        // Copied from the core message without recomputing the auto flags, so validate relies on
        // the sentinel values still being present in the host and port.
        this._coreProxyParamsBuilder = coreConfig.toBuilder();
        this._coreProxyParamsBuilder.setProxyType(std.getAsCoreProxyType());
        this.proxyType = std; // Always set to match what we were originally created with.
        markAsChangedAndInvalidated();
    }

    /**
     * Copies another proxy parameter object to the current object. The proxy parameter objects must be of the same proxy type
     * in order to succeed and can be any value (auto detection on or off).
     *
     * @param   config   The proxy parameters object to copy.
     */
    public void copyProxyParameters(ClearVRProxyParameters config)
    {
        // Different types read different system property keys, so copying between them is refused
        // and only a warning is logged.
        if (this.proxyType != config.proxyType) {
            TMLogger.warning(new TMLoggerSubcomponent(TAG, LogComponent.SDK), "Cannot copy proxy parameters from %s to %s, proxy types not equal!", config.toString(), this.toString());
            return;
        }
        this._setHost(config.getHost());
        this._setPort(config.getPort());
        this._coreProxyParamsBuilder.setUsername(config.getUsername());
        this._coreProxyParamsBuilder.setPassword(config.getPassword());
        // Overrides the flags set by _setHost and _setPort. After a previous validate the source
        // host may be concrete while auto detection was requested, and auto detection must carry
        // over.
        this._isAutoHostDetectionRequested = config._isAutoHostDetectionRequested;
        this._isAutoPortDetectionRequested = config._isAutoPortDetectionRequested;
        markAsChangedAndInvalidated();
    }


    public String getAddress()
    {
        if (this._isValidated && !this._coreProxyParamsBuilder.getHost().equals("")) {
            if (!this._coreProxyParamsBuilder.getUsername().equals("")) {
                return String.format("%s://%s:%s@%s:%d", proxyType.getAsString(), this._coreProxyParamsBuilder.getUsername(), this._coreProxyParamsBuilder.getPassword(), this._coreProxyParamsBuilder.getHost(), this._coreProxyParamsBuilder.getPort());
            } else {
                return String.format("%s://%s:%d", proxyType.getAsString(), this._coreProxyParamsBuilder.getHost(), this._coreProxyParamsBuilder.getPort());
            }
        } else {
            return "";
        }
    }


    public Core.ProxyParams getAsCoreProxyParams()
    {
        return this._coreProxyParamsBuilder.build();
    }

    public String getHost()
    {
        return this._coreProxyParamsBuilder.getHost();
    }


    public String getPassword()
    {
        return this._coreProxyParamsBuilder.getPassword();
    }

    public int getPort()
    {
        return this._coreProxyParamsBuilder.getPort();
    }

    public String getUsername()
    {
        return this._coreProxyParamsBuilder.getUsername();
    }

    /**
     * Reading resets the flag, so only the first caller after a change sees true.
     */
    public boolean getWasChanged()
    {
        boolean retval = this._wasChanged;
        this._wasChanged = false;
        return retval;
    }

    public void markAsChangedAndInvalidated()
    {
        this._wasChanged = true;
        this._isValidated = false;
    }

    @Override
    public String toString()
    {
        return String.format("Type: %s, host: '%s' (auto host: %s), port; %d (auto port: %s), username: '%s', password: '%s', is validated: %s", this.proxyType, this._coreProxyParamsBuilder.getHost(), this._isAutoHostDetectionRequested, this._coreProxyParamsBuilder.getPort(), _isAutoPortDetectionRequested, EvnonoHelpers.obfuscateString(this._coreProxyParamsBuilder.getUsername()), EvnonoHelpers.obfuscateString(this._coreProxyParamsBuilder.getPassword()), this._isValidated);
    }

    /**
     * Updates the parameters. This ClearVRProxyParameters must be validated again.
     */

    public void updateParameters(String host, int port)
    {
        this._setHost(host);
        this._setPort(port);
        markAsChangedAndInvalidated();
    }

    /**
     * Validates the parameters. If validation fails, an exception is thrown with an explanation of the reason for the failure.
     */
    public void validate() throws InvalidPropertiesFormatException
    {
        if (this.proxyType == ClearVRProxyTypes.Unknown)
            throw new InvalidPropertiesFormatException("No service name set on proxy configuration. Fix your code.");
        Properties properties = System.getProperties();

        // Handle auto config and default values:
        if (this._coreProxyParamsBuilder.getHost().equalsIgnoreCase(AUTO_HOST) || _isAutoHostDetectionRequested) {
            // A missing or empty property yields host "" and port 0, meaning no proxy. The auto
            // flags are then set again so a later validate re-reads the properties.
            String value = properties.getProperty(this.proxyType.getProxyHostKey());
            if (value == null || value.isEmpty())
                _setHost("");
            else
                _setHost(value);
            this._isAutoHostDetectionRequested = true;
        }

        if (this._coreProxyParamsBuilder.getPort() == AUTO_PORT || _isAutoPortDetectionRequested) {
            String value = properties.getProperty(this.proxyType.getProxyPortKey());
            if (value == null || value.isEmpty())
                _setPort(0);
            else
                _setPort(Integer.parseInt(value));
            this._isAutoPortDetectionRequested = true;
        }

        if (!this._coreProxyParamsBuilder.getHost().equals("")) {
            // We have a host

            // Verify username and password:
            if (!this._coreProxyParamsBuilder.getUsername().equals("")) {
                // We have a username. Check if we have a password too:
                if (this._coreProxyParamsBuilder.getPassword().equals(""))
                    throw new InvalidPropertiesFormatException("A proxy username is specified, but the password is missing. Note that you must specify a proxy password, it cannot be auto-detected.");
            } else {
                // We don't have a username. So, we cannot have a password:
                if (!this._coreProxyParamsBuilder.getPassword().equals(""))
                    throw new InvalidPropertiesFormatException("A proxy password is specified, but the username is missing.");
            }
        } else {
            // We have no host

            // Verify port, username and password:
            if (this._coreProxyParamsBuilder.getPort() != 0) {
                // We have a port but no host...
                throw new InvalidPropertiesFormatException("A proxy port is specified, but the host is missing.");
            }
            if (!this._coreProxyParamsBuilder.getUsername().equals("") ||
                    !this._coreProxyParamsBuilder.getPassword().equals("")) {
                // We have username or password, but no host...
                throw new InvalidPropertiesFormatException("A proxy username and/or password is specified, but the host is missing.");
            }
        }

        // Marks the object as changed so getWasChanged reports the resolved values, then sets
        // validated last because markAsChangedAndInvalidated clears it.
        markAsChangedAndInvalidated();
        this._isValidated = true;
    }

    /**
     * Null username or password throws from the builder. After this call, validate must run before
     * getAddress returns anything.
     */
    public void updateParameters(String host, int port, String username, String password)
    {
        this._setHost(host);
        this._setPort(port);

        this._coreProxyParamsBuilder.setUsername(username);
        this._coreProxyParamsBuilder.setPassword(password);

        markAsChangedAndInvalidated();
    }
}

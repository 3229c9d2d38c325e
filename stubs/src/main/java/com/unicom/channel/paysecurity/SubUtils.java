package com.unicom.channel.paysecurity;

import com.unicom.uniplugin.paysecurity.PayPlugin;

import java.lang.reflect.Method;

/**
 * Stand-in for the Unicom pay SDK's plugin loader: instead of loading the plugin's code at run
 * time, it calls the stand-in plugin (PayPlugin) by reflection, as the proxies expect. A method
 * the inner object lacks, or one that throws, gives null.
 */
public class SubUtils {
    private static final PayPlugin sPlugin = new PayPlugin();

    public Object callInnerMethod(Object target, String name, Class<?>[] types, Object[] args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

    public Object callInnerMethod(String name, Class<?>[] types, Object[] args) {
        return callInnerMethod(sPlugin, name, types, args);
    }
}

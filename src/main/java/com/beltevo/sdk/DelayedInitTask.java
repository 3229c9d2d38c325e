package com.beltevo.sdk;

class DelayedInitTask implements Runnable
{
    @Override
    public void run() {
    }
}

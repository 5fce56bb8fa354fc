/*
 * When run, ends the whole process at once with exit status 0.
 */
package com.zenbevio.bk;

final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        System.exit(0); // kill the process
    }
}

// Stand-in for a Pollfish UI task (obfuscated): shows the survey indicator, which is not drawn here.
package c.j.h;

public class c_2 implements Runnable {

    @Override
    public void run() {
    }
}

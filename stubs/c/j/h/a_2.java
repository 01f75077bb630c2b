// Stand-in for a Pollfish UI task (obfuscated): hides the survey indicator, which is not drawn here.
package c.j.h;

public class a_2 implements Runnable {

    @Override
    public void run() {
    }
}

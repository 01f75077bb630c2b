// Stand-in for a Pollfish listener (obfuscated): a survey was received; its argument describes the survey.
package c.j.g;

public interface d_2 {

    void a(Object surveyInfo);
}

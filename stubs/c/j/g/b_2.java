// Stand-in for a Pollfish listener (obfuscated): a survey was completed; its argument describes the survey.
package c.j.g;

public interface b_2 {

    void a(Object surveyInfo);
}

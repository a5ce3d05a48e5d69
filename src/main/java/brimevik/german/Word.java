/*
 * Plain holder for three text fields of a vocabulary entry; MyAdapter reads getRussian and
 * getTranscr for display. The one- and two-argument constructors leave the omitted fields null, so
 * callers must not expect hebrew or transcr to be set.
 */
package brimevik.german;

public class Word {
    String hebrew;
    String russian;
    String transcr;


    public Word(String russian) {
        this.russian = russian;
    }

    public Word(String russian, String transcr) {
        this.russian = russian;
        this.transcr = transcr;
    }

    public Word(String russian, String transcr, String hebrew) {
        this.russian = russian;
        this.transcr = transcr;
        this.hebrew = hebrew;
    }

    public String getHebrew() {
        return hebrew;
    }

    public void setHebrew(String hebrew) {
        this.hebrew = hebrew;
    }

    public String getRussian() {
        return russian;
    }

    public void setRussian(String russian) {
        this.russian = russian;
    }

    public String getTranscr() {
        return transcr;
    }

    public void setTranscr(String transcr) {
        this.transcr = transcr;
    }
}

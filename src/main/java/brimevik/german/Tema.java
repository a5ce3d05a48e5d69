package brimevik.german;

/**
 * One topic of the start screen. getChapter returns the very String it was given, since
 * MyAdapterStart compares titles with ==.
 */
public class Tema {
    String chapter;

    public Tema(String chapter) {
        this.chapter = chapter;
    }

    public String getChapter() {
        return chapter;
    }
}

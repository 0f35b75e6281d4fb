package com.soldedor.midasprincipal.teacherlanding.tlanding.classnotes;

/**
 * One subject card of the class notes: number of notes, chapters covered ("1/5") and subject.
 */
public class NotesResponse {
    String notes_count;
    String chapters;
    String subject;

    public NotesResponse(String notes_count, String chapters, String subject) {
        this.notes_count = notes_count;
        this.chapters = chapters;
        this.subject = subject;
    }

    public String getNotes_count() {
        return notes_count;
    }

    public String getChapters() {
        return chapters;
    }

    public String getSubject() {
        return subject;
    }
}

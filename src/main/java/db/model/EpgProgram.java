/*
 * Plain holder for one EPG programme row: its start and stop stamps, title and description.
 */
package db.model;

public class EpgProgram {
    public String start, stop, title, description;
}

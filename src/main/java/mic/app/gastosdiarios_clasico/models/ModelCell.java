/*
 * Holds one date string, fixed once by the constructor.
 */
package mic.app.gastosdiarios_clasico.models;

public class ModelCell {
    public final String date;

    public ModelCell(String date) {
        this.date = date;
    }
}

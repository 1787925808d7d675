package mic.app.gastosdiarios_clasico.models;

/**
 * One day cell of the agenda: its dd/MM/yyyy date and the net of that day's records.
 */
public class ModelCell {
    public final String date;
    public final double total;

    public ModelCell(String date, double total) {
        this.date = date;
        this.total = total;
    }
}

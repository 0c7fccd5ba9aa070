/*
 * Holds the _sr-suffixed text table for the address module as rows of key and display string,
 * grouped into title, tree root, buttons, labels, a delete confirmation and tooltips; getContents
 * hands MecResourceBundle the shared static array.
 */
package de.dalladex.eagle.address;

import de.dalladex.util.MecResourceBundle;

public class ResourceBundleAddress_sr extends MecResourceBundle {

    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so a caller that changes a row changes it
        // for every later lookup.
        return (contents);
    }

    /**
     * The company name and person first-name labels hold identical text, and message.delete is the
     * only entry with a {0} placeholder.
     */
    static final Object[][] contents = {
        //module title
        {"module.title", "Àäðåñ Áàíêà ïîäàòàêà"},
        //tree
        {"tree.root", "m-e-c eagle Àäðåñå"},
        //buttons
        {"button.addcompany", "Íîâà ôèðìà"},
        {"button.addperson", "Íîâà îñîáà"},
        {"button.edit", "Ïðåðàäèòè"},
        {"button.cancel", "Ïðåêèä"},
        {"button.delete", "Ïîíèøòèòè"},
        //labels
        {"label.company.name", "Èìå:"},
        {"label.company.street", "Óëèöà:"},
        {"label.company.zip", "Öèï:"},
        {"label.company.city", "Ãðàä:"},
        {"label.person.firstname", "Èìå:"},
        {"label.person.lastname", "Ïðåçèìå:"},
        {"label.person.email", "å-ìà¼ë:"},
        {"label.person.tel", "Òåëåôîí:"},
        //messages
        {"message.delete", "Æåëèòå ñòâàðíî îâó Äàòîòåêó \"{0}\" íåïðîìåíšèâî äà ïîíèøòèòå?"},
        {"message.delete.title", "Ïîäàöè ïîíèøòèòè"},
        //tooltips
        {"tooltip.addcompany", "Êëèêíèòå îâäå, äà äîäàòå áàíêè ïîäàòêå íîâî¼ ôèðìè."},
        {"tooltip.addperson", "Êëèêíèòå îâäå, äà äîäàòå áàíêè ïîäàòêå íîâî¼ îñîáè."},
        {"tooltip.edit", "Êëèêíèòå îâäå, äà ïðåðàäèòå ñåëåêòèðàíîã óïèñà."},
        {"tooltip.delete", "Êëèêíèòå îâäå, äà ïîíèøòèòå ñåëåêòèðàíîã óïèñà ñà ñâèì ïîäóïèñöèìà."}
    };
}

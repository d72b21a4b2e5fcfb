package firstvisit;

import app.models.SearchCriteriaModel;

/**
 * The first visit host (FirstVisitActivity) as its steps see it: it holds the search criteria
 * built up across the steps and learns which step is on screen.
 */
public interface FirstVisitListener {

    SearchCriteriaModel getSearchCriteria();

    void updateSearchCriteria(SearchCriteriaModel searchCriteria);

    void setCurrentDestinationId(int id);
}

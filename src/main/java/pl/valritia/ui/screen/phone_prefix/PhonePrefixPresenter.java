/*
 * Builds and filters the country prefix list. onNewData asks the UI for all prefix items and marks
 * those listed as hidden in the country prefix config as blocked. It arranges them into up to
 * three sections: the current selection, the configured popular countries, and the rest under
 * letter headers in locale collation order. Search reruns the same arrangement on the matching
 * subset. Tapping a blocked item shows a notice, and tapping any other item stores it and closes
 * with its prefix and code. countryPrefixes is set only after initialization.
 */
package pl.valritia.ui.screen.phone_prefix;

import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.Single;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pl.valritia.R;
import pl.valritia.data.PrefixData;
import pl.valritia.data.PrefixItem;
import pl.valritia.data.json.CountryPrefixes;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.TextUtils;

public class PhonePrefixPresenter extends BasePresenter<PhonePrefixUi> {

    private final IConfigInteractor configInteractor;
    private CountryPrefixes countryPrefixes;
    /**
     * Every item from the UI, kept so that each search filters the full set rather than the last
     * result.
     */
    private List<PrefixItem> fullListItems = new ArrayList<>();
    /**
     * The item matching the incoming code, or the last tapped item. onBackClicked reads it to
     * build the result.
     */
    private PrefixItem selectedPrefix = null;

    public PhonePrefixPresenter(PhonePrefixUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        configInteractor = appComponent.configInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showProgress();
    }

    public void onNewData(String selectedPrefixCode) {
        // Runs through the base executor, and only the success value is handled here.
        executor.execute(RxCall.create(initPrefixesData())
                .successConsumer(prefixItems -> onPrefixesInitialized(selectedPrefixCode, prefixItems)));
    }

    private Single<List<PrefixItem>> initPrefixesData() {
        // Bridges the listener into a Single: emitter::onSuccess is passed as the listener, so the
        // Single succeeds when initPrefixes delivers its list.
        return Single.create(emitter -> ui().initPrefixes(configInteractor.getCurrentLocale().getLanguage(), emitter::onSuccess));
    }

    public void onPrefixesInitialized(String selectedPrefixCode, List<PrefixItem> prefixesItems) {
        countryPrefixes = configInteractor.getCountryPrefixesConfig();
        fullListItems = prefixesItems;
        // Null when the code is null or matches no item. equals is called on the item's code, so a
        // null argument never matches.
        selectedPrefix = Stream.of(prefixesItems).filter(item -> item.getCode().equals(selectedPrefixCode)).findFirst().orElse(null);
        // The blocked flag is set on every item, including those later shown in the selected or
        // popular sections.
        Stream.of(fullListItems).forEach(item -> item.setBlocked(countryPrefixes.getHidden().contains(item.getCode())));
        initCountries(selectedPrefixCode, prefixesItems);
    }

    /**
     * Section order is selected, then popular, then alphabetical, and headers are items built with
     * header(true). hideProgress also shows the list again after an empty search result.
     */
    private void initCountries(String selectedPrefixCode, List<PrefixItem> prefixesItems) {
        List<PrefixItem> list = new ArrayList<>();
        list.addAll(getSelectedPrefix(selectedPrefixCode, prefixesItems));
        list.addAll(getPopularPrefixes(selectedPrefixCode, prefixesItems));
        list.addAll(getAlphabetOrderedPrefixes(selectedPrefixCode, prefixesItems));
        ui().setPrefixes(list, selectedPrefix);
        hideProgress();
    }

    private List<PrefixItem> getPopularPrefixes(String selectedPrefixCode, List<PrefixItem> prefixesItems) {
        List<PrefixItem> list = new ArrayList<>();
        // Follows the config's popular order, not label order. Codes absent from the given list
        // are dropped, so during a search only matching popular items appear. Example: popular
        // ["PL","DE"] with selected "PL" yields only the DE item.
        List<PrefixItem> mappedList = Stream.of(countryPrefixes.getPopular())
                .filter(s -> !s.equals(selectedPrefixCode))
                .map(s -> Stream.of(prefixesItems)
                        .filter(prefixItem -> prefixItem.getCode().equals(s))
                        .findFirst().orElse(null))
                .withoutNulls()
                .toList();
        // The popular header is added only when at least one popular item remains.
        if (!mappedList.isEmpty()) {
            list.add(new PrefixItem.Builder()
                    .labelRes(R.string.activity_phone_prefix_popular)
                    .header(true)
                    .build());
            list.addAll(mappedList);
        }
        return list;
    }

    private List<PrefixItem> getSelectedPrefix(String selectedPrefixCode, List<PrefixItem> prefixItems) {
        List<PrefixItem> list = new ArrayList<>();
        // The item is looked up in the given list, so a search that excludes the selection also
        // drops this section.
        if (selectedPrefixCode != null) {
            PrefixItem selectedPrefix = Stream.of(prefixItems)
                    .filter(item -> item.getCode().equals(selectedPrefixCode))
                    .findFirst()
                    .orElse(null);
            if (selectedPrefix != null) {
                list.add(new PrefixItem.Builder()
                        .labelRes(R.string.activity_phone_prefix_selected)
                        .header(true)
                        .build());
                list.add(selectedPrefix);
            }
        }
        return list;
    }

    private List<PrefixItem> getAlphabetOrderedPrefixes(String selectedCode, List<PrefixItem> prefixItems) {
        // First-letter keys are ordered by a Collator for the current locale, so letters sort by
        // that language's rules rather than by char codes. A Collator is fetched on every
        // comparison.
        Map<String, List<PrefixItem>> map = new TreeMap<>((o1, o2) -> Collator.getInstance(configInteractor.getCurrentLocale()).compare(o1, o2));
        Stream.of(prefixItems).forEach(item -> {
            // Popular and selected items are skipped because their own sections already show them.
            // Items with a null label are also skipped.
            if (!countryPrefixes.getPopular().contains(item.getCode()) && !item.getCode().equals(selectedCode) && item.getLabel() != null) {
                // The key is the uppercased first character of the label, and empty labels give ""
                // and are dropped. For example, the label "Polska (+48)" goes under "P".
                String sign = (item.getLabel().length() > 0 ? item.getLabel().substring(0, 1) : "").toUpperCase();
                if (TextUtils.isNotEmpty(sign)) {
                    List<PrefixItem> listForSign;
                    if (map.containsKey(sign)) {
                        listForSign = map.get(sign);
                    } else {
                        listForSign = new ArrayList<>();
                        map.put(sign, listForSign);
                    }
                    listForSign.add(item);
                }
            }
        });
        // For each key in collation order, emits a header labelled with the letter, followed by
        // that letter's items.
        return new ArrayList<>(Stream.of(map)
                .flatMap(entry -> {
                    PrefixItem headerItem = new PrefixItem.Builder()
                            .label(entry.getKey())
                            .header(true)
                            .build();
                    // Items within a letter are sorted by PrefixItem's natural ordering.
                    Collections.sort(entry.getValue());
                    List<PrefixItem> listForSign = new ArrayList<>();
                    listForSign.add(headerItem);
                    listForSign.addAll(entry.getValue());
                    return Stream.of(listForSign);
                })
                .toList());
    }

    public void onSearchTyped(String typed) {
        // Case-insensitive prefix match on the whole label. The country name comes first in the
        // label, so typing digits of a dialling code matches nothing.
        List<PrefixItem> searchedList = Stream.of(fullListItems)
                .filter(item -> item.getLabel() != null && item.getLabel().toLowerCase().startsWith(typed.toLowerCase()))
                .toList();
        // When nothing matches, the list is hidden and the empty state is shown.
        if (searchedList.isEmpty()) {
            ui().setCountriesVisibility(View.GONE);
            ui().setEmptyResultVisibility(View.VISIBLE);
        } else {
            // The current selection stays pinned at the top if it is among the matches.
            initCountries(selectedPrefix != null ? selectedPrefix.getCode() : null, searchedList);
        }
    }

    public void onPrefixSelected(PrefixItem item) {
        // Blocked items stay in the list but cannot be chosen.
        if (countryPrefixes.getHidden().contains(item.getCode())) {
            ui().showBlockedInfo();
        } else {
            // The item is stored before onBackClicked so that the result carries it.
            selectedPrefix = item;
            ui().setSelected(item);
            onBackClicked();
        }
    }

    private void showProgress() {
        ui().setCountriesVisibility(View.GONE);
        ui().setEmptyResultVisibility(View.GONE);
        ui().setProgressVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        ui().setCountriesVisibility(View.VISIBLE);
        ui().setProgressVisibility(View.GONE);
        ui().setEmptyResultVisibility(View.GONE);
    }

    public void onBackClicked() {
        // Returns the selected prefix and code. This can be the preselected item, so backing out
        // without a tap returns it unchanged. With no selection the screen closes with no result.
        if (selectedPrefix != null) {
            getRouter().closeWithPrefixResult(new PrefixData.Builder()
                    .prefix(selectedPrefix.getPrefix())
                    .code(selectedPrefix.getCode())
                    .build());
        } else {
            getRouter().close();
        }
    }

    /**
     * The callback through which the UI hands back the prefix items it built.
     */
    public interface PrefixesListener {
        void onPrefixesInitialized(List<PrefixItem> items);
    }
}

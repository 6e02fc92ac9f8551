package utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Žádá další stránku, když se seznam posune ke konci. Stránky se počítají od 0 (první načítá
 * volající sám), další se žádá až po příchodu předchozí; zkrácený seznam (nový filtr) začíná znovu.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;
    private int page;
    private int previousTotal;
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total < previousTotal) {
            page = 0;
            previousTotal = total;
            loading = total == 0;
        }
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + THRESHOLD >= total) {
            loading = true;
            onLoadMore(++page, total, recyclerView);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}

/*
 * Stand-in for the mapper the data-binding compiler generates in the app (androidx.databinding,
 * not served by a registry): hands over to the app's mapper and to the mappers it depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        add(new cz.nordevio.tetadrugstore.DataBinderMapperImpl());
    }

    private void add(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies())
            add(dependency);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null)
                return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinderForViews(bindingComponent, views, layoutId);
            if (binding != null)
                return binding;
        }
        return null;
    }
}

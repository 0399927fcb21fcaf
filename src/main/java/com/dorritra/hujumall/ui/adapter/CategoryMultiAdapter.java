/*
 * Maintains a flat list of PARENT and CHILD items that behaves as a one-level expandable category
 * tree. Clicking a parent calls setExpandCategory, which removes or inserts CHILD items right
 * after that parent, moves the selection and tells the CategoryListener whether the parent is now
 * expanded. Clicking a child calls setChildCategoryselect, which marks one son of its parent as
 * selected. Expansion and selection live in the StoreCategory objects, while selectedCategory
 * remembers which parent item is current.
 */
package com.dorritra.hujumall.ui.adapter;

import android.view.View;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryMultiBeen;
import com.dorritra.hujumall.data.been.StoreCategory;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

public class CategoryMultiAdapter extends BaseMultiItemQuickAdapter<CategoryMultiBeen, BaseViewHolder> {

    private CategoryMultiBeen selectedCategory;// 记录选中的父category
    private CategoryMultiBeen selectedChildCategory;// 记录选中的二级目录

    /**
     * Optional receiver of expand and child-selection events; every call is guarded against null.
     */
    private CategoryListener mCategoryListener;

    /**
     * Each item's getItemType must be PARENT or CHILD so the base adapter can choose the matching
     * layout.
     */
    public CategoryMultiAdapter(List<CategoryMultiBeen> data) {
        super(data);
        addItemType(CategoryMultiBeen.PARENT, R.layout.store_parent_item);
        addItemType(CategoryMultiBeen.CHILD, R.layout.store_child_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CategoryMultiBeen item) {
        // Parent rows read getStoreCategory and child rows read getStoreCategoryChild. The
        // selected state is set both ways because views are recycled.
        switch (helper.getItemViewType()) {
            case CategoryMultiBeen.PARENT:
                helper.setText(R.id.main_category, item.getStoreCategory().getCatem_name());
                if (item.getStoreCategory().isSelected()) {
                    helper.itemView.setSelected(true);
                } else {
                    helper.itemView.setSelected(false);
                }
                // A new click listener is attached on every bind so that it captures the item
                // currently bound to this view.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setExpandCategory(item);
                    }
                });
                break;


            case CategoryMultiBeen.CHILD:
                helper.setText(R.id.second_category, item.getStoreCategoryChild().getCatem_name());
                if (item.getStoreCategoryChild().isSelected()) {
                    helper.itemView.setSelected(true);
                } else {
                    helper.itemView.setSelected(false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setChildCategoryselect(item);
                    }
                });

                break;

            default:
                break;
        }
    }

    /**
     * Toggles or switches the expanded parent, keeping at most one parent's children in the list,
     * and then refreshes the whole list.
     */
    public void setExpandCategory(CategoryMultiBeen category) {
        // On the very first call there is no current parent yet, so the clicked one becomes
        // current and takes the toggle branch below.
        if (selectedCategory == null) {
            selectedCategory = category;
        }
        if (category == selectedCategory) {// 如果重复点击的是当前选中的 (展开->收起 / 收起->展开)
            if (category.getStoreCategory().isExpand()) {// 如果当前是展开状态, 则收起所有目录
                // Removing through the iterator avoids ConcurrentModificationException. Children
                // are matched by identity with their owning StoreCategory, so only this parent's
                // children are removed.
                Iterator<CategoryMultiBeen> it = getData().iterator();
                while (it.hasNext()) {
                    CategoryMultiBeen x = it.next();
                    if (x.getItemType() == CategoryMultiBeen.CHILD && category.getStoreCategory() == x.getStoreCategory()) {
                        it.remove();
                    }
                }
                category.getStoreCategory().setExpand(false);
                if (mCategoryListener != null) {
                    mCategoryListener.onParentExpand(category, false);
                }
            } else {
                // A parent without sons is never marked expanded and reports false to the
                // listener. Otherwise one CHILD item is created per son, and the first son is
                // selected and remembered.
                if (category.getStoreCategory().getSons() != null && category.getStoreCategory().getSons().size() > 0) {
                    for (int i = 0; i < category.getStoreCategory().getSons().size(); i++) {

                        CategoryMultiBeen childCategory = new CategoryMultiBeen(CategoryMultiBeen.CHILD,
                                category.getStoreCategory(),
                                category.getStoreCategory().getSons().get(i));
                        if (i == 0) {
                            childCategory.getStoreCategoryChild().setSelected(true);
                            selectedChildCategory = childCategory;
                        } else {
                            childCategory.getStoreCategoryChild().setSelected(false);
                        }
                        // Children go directly after the parent in order. For example, a parent at
                        // index 3 with two sons gets children at 4 and 5; the parent's own index
                        // does not move, because inserts land after it.
                        getData().add(getData().indexOf(category) + 1 + i, childCategory);


                    }
                    category.getStoreCategory().setExpand(true);
                    if (mCategoryListener != null) {
                        mCategoryListener.onParentExpand(category, true);
                    }
                } else {
                    if (mCategoryListener != null) {
                        mCategoryListener.onParentExpand(category, false);
                    }
                }
            }
            category.getStoreCategory().setSelected(true);
        } else {// 如果当前选中的和要点击的不同
            // The old parent's children are removed before the new ones are inserted. Any shift
            // from that removal is therefore already reflected when indexOf locates the new
            // parent.
            if (selectedCategory.getStoreCategory().isExpand()) {// 当前已选中的是展开的
                Iterator<CategoryMultiBeen> it = getData().iterator();
                while (it.hasNext()) {
                    CategoryMultiBeen x = it.next();
                    if (x.getItemType() == CategoryMultiBeen.CHILD && selectedCategory.getStoreCategory() == x.getStoreCategory()) {
                        it.remove();
                    }
                }
                selectedCategory.getStoreCategory().setExpand(false);
            }
            if (category.getStoreCategory().getSons() != null && category.getStoreCategory().getSons().size() > 0) {

                for (int i = 0; i < category.getStoreCategory().getSons().size(); i++) {

                    CategoryMultiBeen childCategory = new CategoryMultiBeen(CategoryMultiBeen.CHILD,
                            category.getStoreCategory(),
                            category.getStoreCategory().getSons().get(i));
                    if (i == 0) {
                        childCategory.getStoreCategoryChild().setSelected(true);
                        selectedChildCategory = childCategory;
                    } else {
                        childCategory.getStoreCategoryChild().setSelected(false);
                    }
                    getData().add(getData().indexOf(category) + 1 + i, childCategory);
                }
                category.getStoreCategory().setExpand(true);
                if (mCategoryListener != null) {
                    mCategoryListener.onParentExpand(category, true);
                }
            } else {
                if (mCategoryListener != null) {
                    mCategoryListener.onParentExpand(category, false);
                }
            }

            // The previous parent is deselected only if it is still in the data list.
            if (getData().indexOf(selectedCategory) != -1) {
                getData().get(getData().indexOf(selectedCategory)).getStoreCategory().setSelected(false);
            }
            category.getStoreCategory().setSelected(true);
            selectedCategory = category;
        }
        // A single full refresh covers all the insertions, removals and selection flags changed
        // above.
        notifyDataSetChanged();
    }

    /**
     * Walks the sons of the clicked child's parent and compares each catem_id with the clicked
     * child's catem_id. It selects every son that matches, deselects the rest and notifies the
     * listener once per match.
     */
    public void setChildCategoryselect(CategoryMultiBeen category) {
        for (int i = 0; i < category.getStoreCategory().getSons().size(); i++) {
            StoreCategory.StoreCategoryChild child = category.getStoreCategory().getSons().get(i);
            if (child.getCatem_id().equals(category.getStoreCategoryChild().getCatem_id())) {

                child.setSelected(true);
                if (mCategoryListener != null) {
                    mCategoryListener.onChildSelected(category);
                }
            } else {
                child.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    public void setCategoryListener(CategoryListener categoryListener) {
        mCategoryListener = categoryListener;
    }

    /**
     * onParentExpand receives true only when child items were just inserted; collapsing, or a
     * parent without sons, reports false.
     */
    public interface CategoryListener {
        void onParentExpand(CategoryMultiBeen category, boolean isExpand);

        void onChildSelected(CategoryMultiBeen category);
    }
}

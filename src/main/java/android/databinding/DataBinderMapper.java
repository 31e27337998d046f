/*
 * Maps data-binding layouts to their generated binding classes and back. getDataBinder turns a
 * layout resource id plus an inflated view into a binding, getLayoutId turns a view's layout tag
 * string into that id, and convertBrIdToString turns a numeric binding-field id into its name. The
 * same eleven layouts appear in both switches, so a layout added to one but not the other is
 * either never bound or never recognised by its tag. None of the methods keep state; the only
 * shared data is the name array in InnerBrLookup.
 */
package android.databinding;

import android.view.View;

import com.quatenex.doctor.R;
import com.quatenex.doctor.databinding.ClinicListItemBinding;
import com.quatenex.doctor.databinding.ClinicMedicalRecordListItemBinding;
import com.quatenex.doctor.databinding.IncomingListItemBinding;
import com.quatenex.doctor.databinding.MedicalProcessListItemLayoutBinding;
import com.quatenex.doctor.databinding.MedicalRecordListItemLayoutBinding;
import com.quatenex.doctor.databinding.MoneyAddBankAccountBinding;
import com.quatenex.doctor.databinding.MoneyApplyListItemBinding;
import com.quatenex.doctor.databinding.MoneyListItemLayoutBinding;
import com.quatenex.doctor.databinding.OrderListHeaderBinding;
import com.quatenex.doctor.databinding.UserInfoLayoutBinding;
import com.quatenex.doctor.databinding.UserSimpleInfoLayoutBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;

    /**
     * Dispatches on the layout id and calls that binding class's static bind with the given view
     * and component. Any id outside the eleven cases falls through the switch and yields null, so
     * callers must treat null as a layout not handled here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        switch(layoutId) {
                case R.layout.clinic_list_item:
                    return ClinicListItemBinding.bind(view, bindingComponent);
                case R.layout.clinic_medical_record_list_item:
                    return ClinicMedicalRecordListItemBinding.bind(view, bindingComponent);
                case R.layout.incoming_list_item:
                    return IncomingListItemBinding.bind(view, bindingComponent);
                case R.layout.medical_process_list_item_layout:
                    return MedicalProcessListItemLayoutBinding.bind(view, bindingComponent);
                case R.layout.medical_record_list_item_layout:
                    return MedicalRecordListItemLayoutBinding.bind(view, bindingComponent);
                case R.layout.money_add_bank_account:
                    return MoneyAddBankAccountBinding.bind(view, bindingComponent);
                case R.layout.money_apply_list_item:
                    return MoneyApplyListItemBinding.bind(view, bindingComponent);
                case R.layout.money_list_item_layout:
                    return MoneyListItemLayoutBinding.bind(view, bindingComponent);
                case R.layout.order_list_header:
                    return OrderListHeaderBinding.bind(view, bindingComponent);
                case R.layout.user_info_layout:
                    return UserInfoLayoutBinding.bind(view, bindingComponent);
                case R.layout.user_simple_info_layout:
                    return UserSimpleInfoLayoutBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Overload for layouts whose root spans several views. It returns null for every layout id, so
     * none of these layouts can be bound from a view array.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        return null;
    }

    /**
     * Tags have the form layout/<name>_0. A null tag, or any tag not in the switch, returns 0,
     * which is not a valid layout id.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Switching on the hash first narrows the tag to one candidate cheaply. Each case constant
        // is the hash of the tag string tested inside it. The equals check is still needed because
        // a different string can share that hash. For example, layout/order_list_header_0 matches
        // its case and returns R.layout.order_list_header, while a colliding string fails equals,
        // breaks, and ends at return 0.
        final int code = tag.hashCode();
        switch(code) {
            case -1869462953:  {
                if(tag.equals("layout/clinic_medical_record_list_item_0")) {
                    return R.layout.clinic_medical_record_list_item;
                }
                break;
            }
            case -1613543679:  {
                if(tag.equals("layout/medical_record_list_item_layout_0")) {
                    return R.layout.medical_record_list_item_layout;
                }
                break;
            }
            case -1223199383:  {
                if(tag.equals("layout/medical_process_list_item_layout_0")) {
                    return R.layout.medical_process_list_item_layout;
                }
                break;
            }
            case -99587120:  {
                if(tag.equals("layout/money_apply_list_item_0")) {
                    return R.layout.money_apply_list_item;
                }
                break;
            }
            case -56037391:  {
                if(tag.equals("layout/incoming_list_item_0")) {
                    return R.layout.incoming_list_item;
                }
                break;
            }
            case 120743913:  {
                if(tag.equals("layout/order_list_header_0")) {
                    return R.layout.order_list_header;
                }
                break;
            }
            case 146837322:  {
                if(tag.equals("layout/money_list_item_layout_0")) {
                    return R.layout.money_list_item_layout;
                }
                break;
            }
            case 322545395:  {
                if(tag.equals("layout/clinic_list_item_0")) {
                    return R.layout.clinic_list_item;
                }
                break;
            }
            case 535631453:  {
                if(tag.equals("layout/user_info_layout_0")) {
                    return R.layout.user_info_layout;
                }
                break;
            }
            case 1619427918:  {
                if(tag.equals("layout/user_simple_info_layout_0")) {
                    return R.layout.user_simple_info_layout;
                }
                break;
            }
            case 1811528925:  {
                if(tag.equals("layout/money_add_bank_account_0")) {
                    return R.layout.money_add_bank_account;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Binding-field ids index straight into sKeys: id 0 gives _all and id 2 gives apply, while -1
     * or any id of 8 or more returns null instead of throwing.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * A nested holder class, so by the JVM's class-initialisation rule the name array is built
     * only when sKeys is first read.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[] {
            "_all", 
            "Case", 
            "apply", 
            "card", 
            "casedetail", 
            "clinicOrder", 
            "doctor", 
            "question"};
    }
}
